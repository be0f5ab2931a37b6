/*
 * Holds the text details of one skill as seven strings: job, name, master level, context, need,
 * add and detail, each read and written by its own getter and setter.
 */
package com.dravanix.skilltree.SkillTools;

public class SkillInfo {

    private String job;
    private String name;
    /**
     * Kept as a String, so any parsing into a number is up to the reader.
     */
    private String master_level;
    private String context;
    private String need;
    private String add;
    private String detail;

    /**
     * All fields start null.
     */
    public SkillInfo() {
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMaster_level() {
        return master_level;
    }

    public void setMaster_level(String master_level) {
        this.master_level = master_level;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getNeed() {
        return need;
    }

    public void setNeed(String need) {
        this.need = need;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
