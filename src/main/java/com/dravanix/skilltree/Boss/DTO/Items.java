/*
 * Pairs an item name with an image URL; BossDropAdapter uses the first entry whose name matches.
 */
package com.dravanix.skilltree.Boss.DTO;

public class Items {

    private String name;
    private String url;

    public Items() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
