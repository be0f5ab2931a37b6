/*
 * Plain data holder for one board post: title, body text in context, a date string, author userid
 * and userName, an icon number, a reply count and a totalPage value, each behind a getter and
 * setter with no checks. It is Serializable, so a whole post can be put in a Bundle or Intent
 * extra; every field is a primitive or String, so nothing else needs to be serializable.
 */
package com.dravanix.skilltree.Board.DTO;

import java.io.Serializable;

public class Board implements Serializable {

    private int idx;
    private String title;
    private String context;
    private String date;
    private int icon;
    private int repleCount;
    private int totalPage;
    private long userid;
    private String userName;

    /**
     * Every field starts at 0 or null until its setter runs.
     */
    public Board() {
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getRepleCount() {
        return repleCount;
    }

    public void setRepleCount(int repleCount) {
        this.repleCount = repleCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
