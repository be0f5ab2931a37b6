/*
 * Holds one chat message: the sender's user id, display name, icon number, text and token.
 * DialogBan reads the name from a selected instance. The full constructor stamps the creation time
 * itself. The empty constructor plus setters leaves every field at its default, with date null
 * until it is set.
 */
package com.dravanix.skilltree.Chat.DTO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Chat {

    private long userid;
    private String name;
    private int serverIcon;
    private String message;
    private String token;
    private String date;

    public Chat() {
    }

    public Chat(long userid, String name, int serverIcon, String message, String token) {
        this.userid = userid;
        this.name = name;
        this.serverIcon = serverIcon;
        this.message = message;
        this.token = token;

        // The date comes from the device clock when the object is built. It is formatted as
        // zero-padded year-month-day plus 24-hour hour and minute, so two messages built in the
        // same minute carry the same date.
        Date today = new Date();
        this.date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(today);
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getServerIcon() {
        return serverIcon;
    }

    public void setServerIcon(int serverIcon) {
        this.serverIcon = serverIcon;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
