/*
 * Holds one hunting-ground entry as four strings (div, level, map and mob), all null until set.
 * Because level is text, no numeric order or range is enforced here.
 */
package com.dravanix.skilltree.Hunt.DTO;

public class Hunt {

    private String div;
    private String level;
    private String map;
    private String mob;

    public Hunt() {
    }

    public String getDiv() {
        return div;
    }

    public void setDiv(String div) {
        this.div = div;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getMob() {
        return mob;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }
}
