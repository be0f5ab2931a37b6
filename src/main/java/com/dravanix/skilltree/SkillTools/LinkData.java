/*
 * Holds one link as six strings: job, job class, skill, level, master and icon. Level and master
 * are kept as text, not numbers, and each field is null until its setter runs.
 */
package com.dravanix.skilltree.SkillTools;

public class LinkData {

    private String job;
    private String job_class;
    private String skill;
    private String level;
    private String master;
    private String icon;

    /**
     * Fields start null; the object is filled only through the setters.
     */
    public LinkData() {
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

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
