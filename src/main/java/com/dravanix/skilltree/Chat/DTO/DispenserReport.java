/*
 * Holds one report pairing a user id with a dispenser id. The public constructor stamps it with
 * the current local time to the minute, and every field can be read or replaced afterward through
 * its getter and setter.
 */
package com.dravanix.skilltree.Chat.DTO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DispenserReport {

    private String userid;
    private String dispenserid;
    private String date;

    /**
     * Leaves all three fields null and can only be called from inside the class or through
     * reflection.
     */
    private DispenserReport() {
    }

    public DispenserReport(String userid, String dispenserid) {
        this.userid = userid;
        this.dispenserid = dispenserid;

        Date today = new Date();
        // Uses the default time zone and a 24-hour clock with no seconds, so two reports made in
        // the same minute carry identical stamps.
        this.date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(today);
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDispenserid() {
        return dispenserid;
    }

    public void setDispenserid(String dispenserid) {
        this.dispenserid = dispenserid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
