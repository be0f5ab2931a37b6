/*
 * Holds one notice record: an int idx, 0 until set, plus update, context and date strings that
 * stay null until set. No field is parsed or checked.
 */
package com.dravanix.skilltree.Notice;

public class Notice {

    private int idx;
    private String update;
    private String context;
    private String date;

    public Notice() {
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
