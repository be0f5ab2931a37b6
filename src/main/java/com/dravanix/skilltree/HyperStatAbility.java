/*
 * Groups a job name with its hyper_stat and ability text. All three are plain strings, set through
 * setters and null until then, and nothing is parsed or validated.
 */
package com.dravanix.skilltree;

public class HyperStatAbility {

    private String job;
    private String hyper_stat;
    private String ability;

    public HyperStatAbility() {
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getHyper_stat() {
        return hyper_stat;
    }

    public void setHyper_stat(String hyper_stat) {
        this.hyper_stat = hyper_stat;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }
}
