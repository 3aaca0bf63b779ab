/*
 * Holds the answers to one fill-in question as a list of strings, one per blank, which the setter
 * can replace.
 */
package com.wellero.dqxt.entity.bean;

import java.util.List;

/**
 * 一道填空题的答案，每个空一项（第二个空起带前导逗号，连起来即 "a,b,c"）
 */
public class TestAnswerBean {
    private List<String> listAnswer;

    public List<String> getListAnswer() {
        return listAnswer;
    }

    public void setListAnswer(List<String> listAnswer) {
        this.listAnswer = listAnswer;
    }
}
