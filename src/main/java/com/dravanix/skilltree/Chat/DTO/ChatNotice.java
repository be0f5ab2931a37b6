/*
 * Holds one notice string, null until setNotice is called; there is no other state.
 */
package com.dravanix.skilltree.Chat.DTO;

public class ChatNotice {

    private String notice;

    public ChatNotice() {
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
