/*
 * Holds one tip entry with info, title, context and image strings. InfoAdapter shows title and
 * context, and treats image as a picture address only when it starts with "http".
 */
package com.dravanix.skilltree;

public class Infomation {

    private String info;
    private String title;
    private String context;
    private String image;

    public Infomation() {
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
