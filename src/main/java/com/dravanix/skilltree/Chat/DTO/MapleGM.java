/*
 * Holds a single user id, 0 until setUserid is called; there is no other state.
 */
package com.dravanix.skilltree.Chat.DTO;

public class MapleGM {

    private long userid;

    public MapleGM() {
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}
