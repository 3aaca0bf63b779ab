/*
 * Entry in the face-to-face training list. The int codes read 0 when absent, and 0 matches none of
 * the documented confirm or mode values. Times stay as unparsed Strings.
 */
package com.wellero.dqxt.entity.model;

/**
 * 面对面培训列表的一项 confirm：2 已报名，3 待审核，4 被移除，5 不参加，6 已结业；mode：1 公开课，2 内训课
 */
public class TrainO2OModel {
    private int tpid;
    private String title;
    private String status;
    /**
     * Example: 3 means waiting for review and 6 means finished. Any other number, including 0, is
     * not a documented state.
     */
    private int confirm;
    private int isappoint;
    private int appoint;
    private int arranage;
    private int mode;
    private String regendtime;
    private String starttime;
    private String intro;
    private String memo;
    /**
     * Group chat id kept as a String. It may be null when the entry has no group.
     */
    private String imgroupid;

    public int getTpid() {
        return tpid;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public int getConfirm() {
        return confirm;
    }

    public int getIsappoint() {
        return isappoint;
    }

    public int getAppoint() {
        return appoint;
    }

    public int getArranage() {
        return arranage;
    }

    public int getMode() {
        return mode;
    }

    public String getRegendtime() {
        return regendtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getIntro() {
        return intro;
    }

    public String getMemo() {
        return memo;
    }

    public String getImgroupid() {
        return imgroupid;
    }
}
