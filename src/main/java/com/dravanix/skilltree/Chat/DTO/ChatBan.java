/*
 * Wraps a single user id, set either by the constructor or by the setter, and 0 when built empty.
 */
package com.dravanix.skilltree.Chat.DTO;

public class ChatBan {

    private long userid;

    public ChatBan() {
    }

    public ChatBan(long userid) {
        this.userid = userid;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}
