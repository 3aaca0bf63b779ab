/*
 * Serializable data holder for one test paper: id, title, belongings, exam flag, attention and
 * memo text, and a preview count, each with a getter and setter that pass the value through
 * unchanged. These fields match the same-named fields of TrainO2ODetailModel, which adds a summary
 * flag and the preview and task lists.
 */
package com.wellero.dqxt.ui.model.traino2o;

import java.io.Serializable;

public class TestModel implements Serializable {

    private int TP_ID;
    private String TP_TITLE;
    private String TP_BELONGINGS;
    /**
     * Held as an int rather than a boolean, so any value, not only 0 or 1, can be stored and read
     * back.
     */
    private int TP_HAVEEXAM;
    private String TP_ATTENTION;
    private String TP_MEMO;
    private int PREVIEW_CNT;

    public int getTP_ID() {
        return TP_ID;
    }

    public void setTP_ID(int TP_ID) {
        this.TP_ID = TP_ID;
    }

    public String getTP_TITLE() {
        return TP_TITLE;
    }

    public void setTP_TITLE(String TP_TITLE) {
        this.TP_TITLE = TP_TITLE;
    }

    public String getTP_BELONGINGS() {
        return TP_BELONGINGS;
    }

    public void setTP_BELONGINGS(String TP_BELONGINGS) {
        this.TP_BELONGINGS = TP_BELONGINGS;
    }

    public int getTP_HAVEEXAM() {
        return TP_HAVEEXAM;
    }

    public void setTP_HAVEEXAM(int TP_HAVEEXAM) {
        this.TP_HAVEEXAM = TP_HAVEEXAM;
    }

    public String getTP_ATTENTION() {
        return TP_ATTENTION;
    }

    public void setTP_ATTENTION(String TP_ATTENTION) {
        this.TP_ATTENTION = TP_ATTENTION;
    }

    public String getTP_MEMO() {
        return TP_MEMO;
    }

    public void setTP_MEMO(String TP_MEMO) {
        this.TP_MEMO = TP_MEMO;
    }

    public int getPREVIEW_CNT() {
        return PREVIEW_CNT;
    }

    public void setPREVIEW_CNT(int PREVIEW_CNT) {
        this.PREVIEW_CNT = PREVIEW_CNT;
    }
}
