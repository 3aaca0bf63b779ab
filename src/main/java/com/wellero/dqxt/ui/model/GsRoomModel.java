/*
 * Read-only data for one classroom: the title, start date and join address, all stored as strings,
 * with the date left unparsed.
 */
package com.wellero.dqxt.ui.model;

/**
 * 云课堂的一间教室
 */
public class GsRoomModel {
    private String CR_TITLE;
    private String GS_STARTDATE;
    /** 学员进入教室的地址 */
    private String GS_STUDENTJOINURL;

    public String getCR_TITLE() {
        return CR_TITLE;
    }

    public String getGS_STARTDATE() {
        return GS_STARTDATE;
    }

    public String getGS_STUDENTJOINURL() {
        return GS_STUDENTJOINURL;
    }
}
