/*
 * Response wrapper pairing a primitive success flag with a list of ExamTypeModel summaries, one
 * per question type.
 */
package com.wellero.dqxt.entity.model;

import java.util.List;

/**
 * 试卷题型信息
 */
public class QuestionTypeInfoModel {
    private boolean success;
    private List<ExamTypeModel> paperQuestionTypeInfo;

    public boolean getSuccess() {
        return success;
    }

    public List<ExamTypeModel> getPaperQuestionTypeInfo() {
        return paperQuestionTypeInfo;
    }
}
