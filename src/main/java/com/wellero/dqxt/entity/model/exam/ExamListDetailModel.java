/*
 * Serializable exam-list row that merges the exam's settings with the user's attempt record and
 * latest answer sheet. The int codes read 0 when absent, which is outside every documented range.
 * Only AP_ID has a setter, so it is the one value that can change after the row is built.
 */
package com.wellero.dqxt.entity.model.exam;

import java.io.Serializable;

/**
 * 考试列表的一项（考试信息及本人的考试情况）
 * EXPIRED：1 已过期，2 未过期；OVERTIME：1 最近的答卷已结束，2 答题中；
 * AP_STATUS：1 未交卷，2 超时，3 待阅卷，4 已阅卷
 */
public class ExamListDetailModel implements Serializable {
    private int EXPIRED;
    private int OVERTIME;
    private int TG_ID;
    private int TG_TIMES;//已考次数
    private int TG_PASSTIMES;//及格次数
    /**
     * A String, unlike the int pass and full marks, so parse it before comparing. For example,
     * "72" parses to 72, which passes when TST_PASSMARKS is 60.
     */
    private String TG_MAXPOINT;//最高分
    private String TST_NAME;
    private String TST_STARTTIME;
    private String TST_ENDTIME;
    /**
     * Example: with a value of 3 and TG_TIMES at 3, no attempts remain. A value of 0 never runs
     * out, whatever TG_TIMES is.
     */
    private int TST_ONETIME;//可考次数 0 不限
    private int TST_FULLMARKS;
    private int TST_PASSMARKS;
    private int TST_TIMELENGTH;//分钟
    private int TST_COMPULSORY;//1 必考
    private int AP_STATUS;
    /**
     * Same unit as TST_TIMELENGTH. A 60-minute exam with AP_COSTTIME 45 left 15 minutes unused.
     */
    private int AP_COSTTIME;//耗时（分钟）
    private int AP_ID;

    public int getEXPIRED() {
        return EXPIRED;
    }

    public int getOVERTIME() {
        return OVERTIME;
    }

    public int getTG_ID() {
        return TG_ID;
    }

    public int getTG_TIMES() {
        return TG_TIMES;
    }

    public int getTG_PASSTIMES() {
        return TG_PASSTIMES;
    }

    public String getTG_MAXPOINT() {
        return TG_MAXPOINT;
    }

    public String getTST_NAME() {
        return TST_NAME;
    }

    public String getTST_STARTTIME() {
        return TST_STARTTIME;
    }

    public String getTST_ENDTIME() {
        return TST_ENDTIME;
    }

    public int getTST_ONETIME() {
        return TST_ONETIME;
    }

    public int getTST_FULLMARKS() {
        return TST_FULLMARKS;
    }

    public int getTST_PASSMARKS() {
        return TST_PASSMARKS;
    }

    public int getTST_TIMELENGTH() {
        return TST_TIMELENGTH;
    }

    public int getTST_COMPULSORY() {
        return TST_COMPULSORY;
    }

    public int getAP_STATUS() {
        return AP_STATUS;
    }

    public int getAP_COSTTIME() {
        return AP_COSTTIME;
    }

    public int getAP_ID() {
        return AP_ID;
    }

    public void setAP_ID(int AP_ID) {
        this.AP_ID = AP_ID;
    }
}
