/*
 * Data holder for one reply: author userid, userName and icon, the reply text and its date string,
 * read and written through plain accessors. Unlike Board it does not implement Serializable, so it
 * cannot go into a Bundle as a Serializable.
 */
package com.dravanix.skilltree.Board.DTO;

public class BoardReple {

    private long userid;
    private String userName;
    private int icon;
    private String reple;
    private String date;

    public BoardReple() {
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

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getReple() {
        return reple;
    }

    public void setReple(String reple) {
        this.reple = reple;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
