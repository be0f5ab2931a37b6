/*
 * Holds a skill's job, name, icon and view as plain strings, with a no-argument constructor and
 * one getter and setter pair per field, each null until set.
 */
package com.dravanix.skilltree.SkillTools;

public class SkillData {

    private String job;
    private String name;
    private String icon;
    private String view;

    public SkillData() {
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }
}
