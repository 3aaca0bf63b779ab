/*
 * Describes one multiple-choice question with its id, dimension, title and option texts. It is
 * Serializable so it can be passed around whole.
 */
package com.wellero.dqxt.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 成熟度测评选择题（assets/question.json 的一项）
 * 选第 k 项（从 1 起）即答案 k
 */
public class QuestionBean implements Serializable {
    private int id;
    /** 所属维度，按维度汇总得分 */
    private String dimension;
    private String title;
    /**
     * Option texts in display order. Its size bounds the valid answers, from 1 to options.size().
     */
    private List<String> options;

    public int getId() {
        return id;
    }

    public String getDimension() {
        return dimension;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getOptions() {
        return options;
    }
}
