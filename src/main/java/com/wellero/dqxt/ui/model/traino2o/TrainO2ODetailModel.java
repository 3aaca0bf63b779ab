/*
 * Serializable detail record that combines the test-paper fields also found in TestModel with a
 * summary flag, a list of PreviewModel entries and a list of TaskListModel entries. Getters and
 * setters store and return values directly, with no checks or derived fields. Unset lists read as
 * null. The stored list references are handed out as they are, so changes a caller makes through a
 * returned list show up in this model.
 */
package com.wellero.dqxt.ui.model.traino2o;

import java.io.Serializable;
import java.util.List;

public class TrainO2ODetailModel implements Serializable {

    /**
     * A primitive boolean, so an unset flag reads as false.
     */
    private boolean HAS_SUMMARY;
    private int TP_ID;
    private String TP_TITLE;
    private String TP_BELONGINGS;
    private int TP_HAVEEXAM;
    private String TP_ATTENTION;
    private String TP_MEMO;
    /**
     * The count is stored on its own and is not derived from PREVIEWS, so nothing keeps it equal
     * to PREVIEWS.size().
     */
    private int PREVIEW_CNT;

    private List<PreviewModel> PREVIEWS;
    private List<TaskListModel> TASK_LIST;

    public boolean isHAS_SUMMARY() {
        return HAS_SUMMARY;
    }

    public void setHAS_SUMMARY(boolean HAS_SUMMARY) {
        this.HAS_SUMMARY = HAS_SUMMARY;
    }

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

    public List<PreviewModel> getPREVIEWS() {
        return PREVIEWS;
    }

    public void setPREVIEWS(List<PreviewModel> PREVIEWS) {
        this.PREVIEWS = PREVIEWS;
    }

    public List<TaskListModel> getTASK_LIST() {
        return TASK_LIST;
    }

    public void setTASK_LIST(List<TaskListModel> TASK_LIST) {
        this.TASK_LIST = TASK_LIST;
    }

}
