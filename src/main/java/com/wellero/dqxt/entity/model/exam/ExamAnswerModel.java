/*
 * Mutable answer for one question, filled in through setters. type has a setter but no getter.
 * setAnswer keeps the caller's list itself, so later changes to that list change this answer.
 */
package com.wellero.dqxt.entity.model.exam;

import java.util.List;

/**
 * 一道题的作答：题目id、题型、答案（选项id或填写的内容）
 */
public class ExamAnswerModel {
    private int examid;
    private int type;
    private List<String> answer;

    public int getExamid() {
        return examid;
    }

    public void setExamid(int examid) {
        this.examid = examid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }
}
