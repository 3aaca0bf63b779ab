/*
 * One task in a plan stage, carrying two sets of fields: the upper-case PT_ fields and related
 * codes, used to open the task, and the lower-case fields, used for the list row. The two sets use
 * separate status scales: PTS_STATUS 3 means done, while status 2 means done. A check must
 * therefore read the field that belongs to its own set. Every field is read-only.
 */
package com.wellero.dqxt.ui.model;

/**
 * 成长计划阶段里的一项任务：PT_* 供打开任务，其余供列表显示
 */
public class PlanDetailStageTaskModel {
    /** 1 任务，2 课件，3 调研问卷，4 随堂练习，5 考试 */
    private int PT_TYPE;
    private int PT_ID;
    private int PT_TERMDAY;
    /**
     * A primitive float that defaults to 0, unlike the nullable credit field further down.
     */
    private float PT_CREDIT;
    private String PT_NAME;
    private String CREATETIME;
    /** 课件 id 或考试 id */
    private int PT_RESOURCEID;
    private String PT_RESOURCENAME;
    private int CW_TYPE;
    /** 3 已完成 */
    private int PTS_STATUS;
    /** 考试时长（分钟） */
    private int AM_TIMELENGTH;
    /** 列表图标：1 文件（fileType 1 视频），2 考试，3 练习，4 直播 */
    private int type;
    /**
     * fileType, videoLength, fileLength, examfullmarks, status and credit are boxed and can be
     * null, so unboxing them without a null check can throw.
     */
    private Integer fileType;
    /** 视频时长（秒） */
    private Integer videoLength;
    private Integer fileLength;
    private Integer examfullmarks;
    private String starttime;
    /** 2 完成 */
    private Integer status;
    private Float credit;
    private String taskname;

    public int getPT_TYPE() {
        return PT_TYPE;
    }

    public int getPT_ID() {
        return PT_ID;
    }

    public int getPT_TERMDAY() {
        return PT_TERMDAY;
    }

    public float getPT_CREDIT() {
        return PT_CREDIT;
    }

    public String getPT_NAME() {
        return PT_NAME;
    }

    public String getCREATETIME() {
        return CREATETIME;
    }

    public int getPT_RESOURCEID() {
        return PT_RESOURCEID;
    }

    public String getPT_RESOURCENAME() {
        return PT_RESOURCENAME;
    }

    public int getCW_TYPE() {
        return CW_TYPE;
    }

    public int getPTS_STATUS() {
        return PTS_STATUS;
    }

    public int getAM_TIMELENGTH() {
        return AM_TIMELENGTH;
    }

    public int getType() {
        return type;
    }

    public Integer getFileType() {
        return fileType;
    }

    public Integer getVideoLength() {
        return videoLength;
    }

    public Integer getFileLength() {
        return fileLength;
    }

    public Integer getExamfullmarks() {
        return examfullmarks;
    }

    public String getStarttime() {
        return starttime;
    }

    public Integer getStatus() {
        return status;
    }

    public Float getCredit() {
        return credit;
    }

    public String getTaskname() {
        return taskname;
    }
}
