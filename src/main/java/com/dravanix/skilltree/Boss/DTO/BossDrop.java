/*
 * Links a boss name to one dropped item name and a mode; BossDropAdapter shows item as the row
 * text and matches it against Items.name to find a picture.
 */
package com.dravanix.skilltree.Boss.DTO;

public class BossDrop {

    private String boss;
    private String item;
    private String mode;

    public BossDrop() {
    }

    public String getBoss() {
        return boss;
    }

    public void setBoss(String boss) {
        this.boss = boss;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
