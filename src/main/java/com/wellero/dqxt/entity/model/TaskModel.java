/*
 * Practice-task record combining task text, the current user's upload and the teacher's
 * evaluation. hasUpload and hasEvaluate read false when absent. scorevalue and ratetype are boxed
 * and may be null, so check them before unboxing.
 */
package com.wellero.dqxt.entity.model;

/**
 * 实战任务：规则、说明，当前用户的上传（文件名、地址）和老师的评价（分数、评分方式、评语）；
 * wordStyle、fileSize 为数字文本，fileSize 是上传文件的大小上限（M）
 */
public class TaskModel {
    private String title;
    private String rule;
    private String depend;
    /**
     * Numeric text, not a number. Parse it before comparing it with other values.
     */
    private String wordStyle;
    /**
     * For example, "5" means a 5 M upload limit. Callers must parse it, and Integer.parseInt
     * throws on a blank or non-numeric string.
     */
    private String fileSize;
    private boolean hasUpload;
    private String uploadFileName;
    private String fileurl;
    private boolean hasEvaluate;
    private Integer scorevalue;
    private Integer ratetype;
    private String note;

    public String getTitle() {
        return title;
    }

    public String getRule() {
        return rule;
    }

    public String getDepend() {
        return depend;
    }

    public String getWordStyle() {
        return wordStyle;
    }

    public String getFileSize() {
        return fileSize;
    }

    public boolean isHasUpload() {
        return hasUpload;
    }

    public String getUploadFileName() {
        return uploadFileName;
    }

    public String getFileurl() {
        return fileurl;
    }

    public boolean isHasEvaluate() {
        return hasEvaluate;
    }

    public Integer getScorevalue() {
        return scorevalue;
    }

    public Integer getRatetype() {
        return ratetype;
    }

    public String getNote() {
        return note;
    }
}
