/*
 * Bundles a job string, a job class string and a list of SkillTree entries, exposed through plain
 * getters and setters.
 */
package com.dravanix.skilltree.Tools;

import com.dravanix.skilltree.SkillTools.SkillTree;

import java.util.ArrayList;

public class SaveDTO {
    private String job;
    private String job_class;
    private ArrayList<SkillTree> tree;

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

    public ArrayList<SkillTree> getTree() {
        return tree;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through getTree.
     */
    public void setTree(ArrayList<SkillTree> tree) {
        this.tree = tree;
    }
}
