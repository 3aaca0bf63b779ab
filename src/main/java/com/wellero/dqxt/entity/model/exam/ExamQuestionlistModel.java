/*
 * Serializable question record with its id, type code, content, number of blanks and existing
 * answer text. For example, a type 5 question with QST_FILLNUM 3 expects three blanks. APC_ANSWER
 * may be null.
 */
package com.wellero.dqxt.entity.model.exam;

import java.io.Serializable;

/**
 * 试题 QST_TYPE：1 单选，2 多选，3 判断，4 问答，5 填空；QST_FILLNUM 填空数；APC_ANSWER 已作答的内容
 */
public class ExamQuestionlistModel implements Serializable {
    private int QST_ID;
    private int QST_TYPE;
    private String QST_CONTENT;
    private int QST_FILLNUM;
    private String APC_ANSWER;

    public int getQST_ID() {
        return QST_ID;
    }

    public int getQST_TYPE() {
        return QST_TYPE;
    }

    public String getQST_CONTENT() {
        return QST_CONTENT;
    }

    public int getQST_FILLNUM() {
        return QST_FILLNUM;
    }

    public String getAPC_ANSWER() {
        return APC_ANSWER;
    }
}
