/*
 * Describes one skill tree entry: job, job class, a numeric order no, skill, level and master flag
 * as text, plus the SkillInfo details and SkillData image it points to. Only no is converted on
 * the way in; the other values are stored as given.
 */
package com.dravanix.skilltree.SkillTools;

public class SkillTree {

    private String job;
    private String job_class;
    /**
     * Stays 0 until setNo runs.
     */
    private int no;
    private String skill;
    private String level;
    private String master_yn;
    private SkillInfo skillInfo;
    private SkillData image;

    public SkillTree() {
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJob_class() {
        return job_class;
    }

    public void setJob_class(String job_class) {
        this.job_class = job_class;
    }

    public int getNo() {
        return no;
    }

    /**
     * Trims and then parses, so " 12 " becomes 12; a null string gives NullPointerException, and
     * text that is not a whole number gives NumberFormatException.
     */
    public void setNo(String no) {
        this.no = Integer.parseInt(no.trim());
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMaster_yn() {
        return master_yn;
    }

    public void setMaster_yn(String master_yn) {
        this.master_yn = master_yn;
    }

    public SkillInfo getSkillInfo() {
        return skillInfo;
    }

    public void setSkillInfo(SkillInfo skillInfo) {
        this.skillInfo = skillInfo;
    }

    public SkillData getImage() {
        return image;
    }

    public void setImage(SkillData image) {
        this.image = image;
    }
}
