/*
 * Pairs a job name with its dpm value, both kept as text, so nothing is parsed or checked here.
 */
package com.dravanix.skilltree.DPM;

public class DPM {

    private String jobName;
    private String dpm;

    public DPM() {
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getDpm() {
        return dpm;
    }

    public void setDpm(String dpm) {
        this.dpm = dpm;
    }
}
