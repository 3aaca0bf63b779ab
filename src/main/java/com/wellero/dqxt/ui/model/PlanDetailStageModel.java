/*
 * One plan stage with its title, completion flag and task list. All three are read-only, and the
 * list is returned as stored.
 */
package com.wellero.dqxt.ui.model;

import java.util.List;

/**
 * 成长计划的一个阶段
 */
public class PlanDetailStageModel {
    private String title;
    /** 本阶段是否已完成 */
    private boolean status;
    private List<PlanDetailStageTaskModel> task;

    public String getTitle() {
        return title;
    }

    public boolean isStatus() {
        return status;
    }

    public List<PlanDetailStageTaskModel> getTask() {
        return task;
    }
}
