/*
 * Plain mutable holder for one rank record: a nick, an n1Job number, a cateType string and a
 * GameWorldID, filled through setters after the no-argument constructor.
 */
package com.dravanix.skilltree.Rank.DTO;

public class RankData {
    private String nick;
    private int n1Job;
    private String cateType;
    private int GameWorldID;


    /**
     * Fields start as null strings and zero ints until their setters are called.
     */
    public RankData(){}

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getN1Job() {
        return n1Job;
    }

    public void setN1Job(int n1Job) {
        this.n1Job = n1Job;
    }

    public String getCateType() {
        return cateType;
    }

    public void setCateType(String cateType) {
        this.cateType = cateType;
    }

    public int getGameWorldID() {
        return GameWorldID;
    }

    public void setGameWorldID(int gameWorldID) {
        GameWorldID = gameWorldID;
    }
}
