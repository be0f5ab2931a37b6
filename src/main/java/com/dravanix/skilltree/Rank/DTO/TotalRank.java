/*
 * Carries one ranking row in nineteen text fields, from rank and nick through guild, nextPage,
 * score, floor and dps. Every value, numeric or not, is stored as a String, so sorting or
 * arithmetic needs parsing by the caller.
 */
package com.dravanix.skilltree.Rank.DTO;

import java.io.Serializable;

/**
 * Serializable lets a whole instance travel in a Bundle or Intent extra. With no serialVersionUID
 * declared, the runtime derives one from the class shape, so adding, removing or retyping a field
 * makes earlier serialized copies fail to load.
 */
public class TotalRank implements Serializable {

    /**
     * Each field maps onto a getter and setter with the same spelling, underscores included, such
     * as getRank_updown_img. Renaming a field means renaming its accessor pair too.
     */
    private String rank;
    private String rank_updown_img;
    private String move;
    private String imgURL;
    private String icon;
    private String nick;
    private String level;
    private String job;
    private String detail_job;
    private String exp;
    private String popular;
    private String guild;
    /**
     * Held as plain text like the rest; nothing in this class follows or checks it.
     */
    private String nextPage;
    private String grade;
    private String score;
    private String floor;
    private String duration;
    private String n4level;
    private String dps;

    /**
     * The empty constructor leaves every field null, and each value arrives through its setter.
     */
    public TotalRank() {
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRank_updown_img() {
        return rank_updown_img;
    }

    public void setRank_updown_img(String rank_updown_img) {
        this.rank_updown_img = rank_updown_img;
    }

    public String getMove() {
        return move;
    }

    public void setMove(String move) {
        this.move = move;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getDetail_job() {
        return detail_job;
    }

    public void setDetail_job(String detail_job) {
        this.detail_job = detail_job;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getPopular() {
        return popular;
    }

    public void setPopular(String popular) {
        this.popular = popular;
    }

    public String getGuild() {
        return guild;
    }

    public void setGuild(String guild) {
        this.guild = guild;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getN4level() {
        return n4level;
    }

    public void setN4level(String n4level) {
        this.n4level = n4level;
    }

    public String getDps() {
        return dps;
    }

    public void setDps(String dps) {
        this.dps = dps;
    }
}
