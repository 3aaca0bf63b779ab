/*
 * Exam-paper response for both a fresh start and a resumed attempt. Each case fills a different
 * set of fields and leaves the others null or 0. All lists are raw Gson JsonArrays for callers to
 * convert. Time units differ: am_timelength is minutes and leftseconds is seconds, so 30 minutes
 * corresponds to 1800.
 */
package com.wellero.dqxt.entity.model.exam;

import com.google.gson.JsonArray;

/**
 * 试卷：开始考试返回 itemlist/questionlist/am_timelength（分钟），
 * 继续考试返回 examQuestionItemContentList/exmQuestionList/useranswer/leftseconds（剩余秒数）
 */
public class ExamThemeModel {
    private boolean success;
    private String msg;
    private JsonArray itemlist;
    private JsonArray questionlist;
    private JsonArray exmQuestionList;
    private JsonArray examQuestionItemContentList;
    private JsonArray useranswer;
    private int answerPaperId;
    private int apid;
    private int am_timelength;
    /**
     * Together with outcout, gives the leaves remaining. For example, a limit of 3 with 1 already
     * used leaves 2.
     */
    private int leaveNumber;//离开次数上限
    private int leftseconds;
    private int outcout;//已离开次数

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public JsonArray getItemlist() {
        return itemlist;
    }

    public JsonArray getQuestionlist() {
        return questionlist;
    }

    public JsonArray getExmQuestionList() {
        return exmQuestionList;
    }

    public JsonArray getExamQuestionItemContentList() {
        return examQuestionItemContentList;
    }

    public JsonArray getUseranswer() {
        return useranswer;
    }

    public int getAnswerPaperId() {
        return answerPaperId;
    }

    public int getApid() {
        return apid;
    }

    public int getAm_timelength() {
        return am_timelength;
    }

    public int getLeaveNumber() {
        return leaveNumber;
    }

    public int getLeftseconds() {
        return leftseconds;
    }

    public int getOutcout() {
        return outcout;
    }
}
