/*
 * Serializable data holder for one task entry, with int fields for the id, type and teacher id and
 * String fields for the title, intro, times, address, teacher name and image, and status. Each
 * getter and setter stores or returns the value unchanged, with no validation or conversion.
 * TrainO2ODetailModel keeps a list of these in its TASK_LIST field. Unset ints read as 0 and unset
 * Strings as null.
 */
package com.wellero.dqxt.ui.model.traino2o;

import java.io.Serializable;

public class TaskListModel implements Serializable {
    private int TT_ID;
    private int TT_TYPE;
    private String TT_TITLE;
    private String TT_INTRO;
    /**
     * Start and end times are kept as raw Strings, and nothing in this class parses or compares
     * them, so their format is whatever the caller supplies.
     */
    private String TT_STARTTIME;
    /**
     * Stored separately from TT_STARTTIME, and no code here derives one from the other, so each
     * must be set on its own.
     */
    private String TT_STARTTIME_STR;
    private String TT_ENDTIME;
    private String TT_ADDRESS;
    private int TT_TEACHERID;
    private String TT_TEACHERNAME;
    private String TT_TEACHERIMG;
    /**
     * Status is a String while the identifiers are ints, so callers compare it as text, and it is
     * null when unset.
     */
    private String TASK_STATUS;

    public int getTT_ID() {
        return TT_ID;
    }

    public void setTT_ID(int TT_ID) {
        this.TT_ID = TT_ID;
    }

    public int getTT_TYPE() {
        return TT_TYPE;
    }

    public void setTT_TYPE(int TT_TYPE) {
        this.TT_TYPE = TT_TYPE;
    }

    public String getTT_TITLE() {
        return TT_TITLE;
    }

    public void setTT_TITLE(String TT_TITLE) {
        this.TT_TITLE = TT_TITLE;
    }

    public String getTT_INTRO() {
        return TT_INTRO;
    }

    public void setTT_INTRO(String TT_INTRO) {
        this.TT_INTRO = TT_INTRO;
    }

    public String getTT_STARTTIME() {
        return TT_STARTTIME;
    }

    public void setTT_STARTTIME(String TT_STARTTIME) {
        this.TT_STARTTIME = TT_STARTTIME;
    }

    public String getTT_STARTTIME_STR() {
        return TT_STARTTIME_STR;
    }

    public void setTT_STARTTIME_STR(String TT_STARTTIME_STR) {
        this.TT_STARTTIME_STR = TT_STARTTIME_STR;
    }

    public String getTT_ENDTIME() {
        return TT_ENDTIME;
    }

    public void setTT_ENDTIME(String TT_ENDTIME) {
        this.TT_ENDTIME = TT_ENDTIME;
    }

    public String getTT_ADDRESS() {
        return TT_ADDRESS;
    }

    public void setTT_ADDRESS(String TT_ADDRESS) {
        this.TT_ADDRESS = TT_ADDRESS;
    }

    public int getTT_TEACHERID() {
        return TT_TEACHERID;
    }

    public void setTT_TEACHERID(int TT_TEACHERID) {
        this.TT_TEACHERID = TT_TEACHERID;
    }

    public String getTT_TEACHERNAME() {
        return TT_TEACHERNAME;
    }

    public void setTT_TEACHERNAME(String TT_TEACHERNAME) {
        this.TT_TEACHERNAME = TT_TEACHERNAME;
    }

    public String getTT_TEACHERIMG() {
        return TT_TEACHERIMG;
    }

    public void setTT_TEACHERIMG(String TT_TEACHERIMG) {
        this.TT_TEACHERIMG = TT_TEACHERIMG;
    }

    public String getTASK_STATUS() {
        return TASK_STATUS;
    }

    public void setTASK_STATUS(String TASK_STATUS) {
        this.TASK_STATUS = TASK_STATUS;
    }
}
