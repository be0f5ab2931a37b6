/*
 * Holds the open field as text, null until set; nothing here parses or checks its value.
 */
package com.dravanix.skilltree.Chat.DTO;

public class ChatServer {

    private String open;

    public ChatServer() {
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
