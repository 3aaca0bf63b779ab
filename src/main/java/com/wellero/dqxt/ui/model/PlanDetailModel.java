/*
 * Holds the stage list of one plan. getStage returns the field directly, which is null when it was
 * never set.
 */
package com.wellero.dqxt.ui.model;

import java.util.List;

/**
 * 成长计划详情：各阶段
 */
public class PlanDetailModel {
    private List<PlanDetailStageModel> stage;

    public List<PlanDetailStageModel> getStage() {
        return stage;
    }
}
