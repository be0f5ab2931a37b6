/*
 * Carries one note between two users: the sender's user id, the receiver's id, a name, the text
 * body, a date and a token.
 */
package com.dravanix.skilltree.Chat.DTO;

public class Note {

    private long userid;
    private long receiveid;
    private String name;
    private String context;
    private String date;
    private String token;

    public Note() {
    }

    /**
     * Unlike Chat, the date is passed in by the caller rather than stamped here, so its format is
     * whatever the caller chose. Every argument is stored as given, with no checks.
     */
    public Note(long userid, long receiveid, String name, String context, String date, String token) {
        this.userid = userid;
        this.receiveid = receiveid;
        this.name = name;
        this.context = context;
        this.date = date;
        this.token = token;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public long getReceiveid() {
        return receiveid;
    }

    public void setReceiveid(long receiveid) {
        this.receiveid = receiveid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
