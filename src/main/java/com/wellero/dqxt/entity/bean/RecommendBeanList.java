/*
 * Wraps the list of recommended plans; getList returns the field as held.
 */
package com.wellero.dqxt.entity.bean;

import java.util.ArrayList;

/**
 * 推荐U计划列表
 */
public class RecommendBeanList {
    private ArrayList<RecommendBean> list;

    public ArrayList<RecommendBean> getList() {
        return list;
    }
}
