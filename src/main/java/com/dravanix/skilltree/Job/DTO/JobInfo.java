/*
 * Holds ten String properties describing one entry, each reached only through a plain getter and
 * setter pair with no validation, defaults or conversion, so every field stays null until its
 * setter is called.
 */
package com.dravanix.skilltree.Job.DTO;

public class JobInfo {

    private String name;
    private String div;
    private String weapon;
    private String main_stat;
    private String sub_stat;
    /**
     * The four grade values are kept as Strings like the rest, so any caller that compares or
     * sorts grades must parse them itself; nothing here checks their format.
     */
    private String grade_attack;
    private String grade_speed;
    private String grade_level;
    private String grade_def;
    /**
     * Stored exactly as passed in; no check is made that it is a well-formed address or non-empty.
     */
    private String youtube;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiv() {
        return div;
    }

    public void setDiv(String div) {
        this.div = div;
    }

    public String getWeapon() {
        return weapon;
    }

    public void setWeapon(String weapon) {
        this.weapon = weapon;
    }

    /**
     * Accessor names keep the underscore form of their fields, so renaming a field alone leaves
     * these method names unchanged.
     */
    public String getMain_stat() {
        return main_stat;
    }

    public void setMain_stat(String main_stat) {
        this.main_stat = main_stat;
    }

    public String getSub_stat() {
        return sub_stat;
    }

    public void setSub_stat(String sub_stat) {
        this.sub_stat = sub_stat;
    }

    public String getGrade_attack() {
        return grade_attack;
    }

    public void setGrade_attack(String grade_attack) {
        this.grade_attack = grade_attack;
    }

    public String getGrade_speed() {
        return grade_speed;
    }

    public void setGrade_speed(String grade_speed) {
        this.grade_speed = grade_speed;
    }

    public String getGrade_level() {
        return grade_level;
    }

    public void setGrade_level(String grade_level) {
        this.grade_level = grade_level;
    }

    public String getGrade_def() {
        return grade_def;
    }

    public void setGrade_def(String grade_def) {
        this.grade_def = grade_def;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }
}
