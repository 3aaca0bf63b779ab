/*
 * One courseware category in a selectable tag list, holding an id, a display name and whether the
 * tag is currently chosen. All three fields have setters.
 */
package com.wellero.dqxt.ui.model;

/**
 * 课件分类
 */
public class CoursewareTagModel {
    /** -1 表示全部 */
    private int CAT_ID;
    private String CAT_NAME;
    /** 是否选中 */
    private boolean flag;

    public int getCAT_ID() {
        return CAT_ID;
    }

    public void setCAT_ID(int CAT_ID) {
        this.CAT_ID = CAT_ID;
    }

    public String getCAT_NAME() {
        return CAT_NAME;
    }

    public void setCAT_NAME(String CAT_NAME) {
        this.CAT_NAME = CAT_NAME;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
