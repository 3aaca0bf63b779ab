/*
 * One plan in the plan list: id, name, image, start and end times as strings, and a status code.
 * Every field is read-only.
 */
package com.wellero.dqxt.ui.model;

/**
 * 成长计划列表的一项
 */
public class PlanModel {
    private int id;
    private String name;
    private String img;
    /**
     * Start and end times are kept as plain strings; nothing here parses them.
     */
    private String starttime;
    private String endtime;
    /** 1 延期，2 正常，3 结束 */
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getStatus() {
        return status;
    }
}
