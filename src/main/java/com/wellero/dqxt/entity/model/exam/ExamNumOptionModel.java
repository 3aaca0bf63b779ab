/*
 * Mutable answer-sheet cell pairing a question index, kept as a String, with an answered flag.
 * Both boolean getters read the same field, so either name gives the same result.
 */
package com.wellero.dqxt.entity.model.exam;

/**
 * 答题卡的一格：题号及是否已答
 */
public class ExamNumOptionModel {
    private String index;
    private boolean isselect;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isIsselect() {
        return isselect;
    }

    /**
     * 同 isIsselect（Kotlin 里写作 isselect）
     */
    public boolean getIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
