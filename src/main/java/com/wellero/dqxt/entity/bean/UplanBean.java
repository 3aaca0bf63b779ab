/*
 * Holds a plan's id, title and intro; only the title can be read.
 */
package com.wellero.dqxt.entity.bean;

/**
 * U计划
 */
public class UplanBean {
    private int puid;
    private String title;
    private String introl;

    public String getTitle() {
        return title;
    }
}
