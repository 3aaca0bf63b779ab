/*
 * Detail of a growth-plan task: the uploaded document path and the summary text, both Strings that
 * may be null.
 */
package com.wellero.dqxt.entity.model;

/**
 * 成长计划任务（谈话、总结、实战）详情
 */
public class PlanTalkDetailModel {
    /** 上传的文档路径，未上传时为空 */
    private String memo;
    /** 总结内容 */
    private String feedbackcontent;

    public String getMemo() {
        return memo;
    }

    public String getFeedbackcontent() {
        return feedbackcontent;
    }
}
