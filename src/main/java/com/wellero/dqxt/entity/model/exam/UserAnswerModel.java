/*
 * One submitted answer, linked to its question by APC_QSTID. That is a primitive, so it reads 0
 * when absent.
 */
package com.wellero.dqxt.entity.model.exam;

/**
 * 已提交的答案：APC_QSTID 试题id，API_CODE 选项标号（A、B…），API_CONTENT 填空内容
 */
public class UserAnswerModel {
    private int APC_QSTID;
    private String API_CODE;
    private String API_CONTENT;

    public int getAPC_QSTID() {
        return APC_QSTID;
    }

    public String getAPI_CODE() {
        return API_CODE;
    }

    public String getAPI_CONTENT() {
        return API_CONTENT;
    }
}
