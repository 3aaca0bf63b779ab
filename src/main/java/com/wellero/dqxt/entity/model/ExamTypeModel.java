/*
 * One question-type summary of a paper: type code, question count and float total score. There are
 * getters only.
 */
package com.wellero.dqxt.entity.model;

/**
 * 试卷中一种题型：题型、题数、总分
 */
public class ExamTypeModel {
    private int QST_TYPE;
    private int ALLNUM;
    private float ALLPOINT;

    public int getQST_TYPE() {
        return QST_TYPE;
    }

    public int getALLNUM() {
        return ALLNUM;
    }

    public float getALLPOINT() {
        return ALLPOINT;
    }
}
