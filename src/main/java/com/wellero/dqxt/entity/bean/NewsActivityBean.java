/*
 * Holds both the home page's news list and its offline activity list; either may be null if not
 * filled.
 */
package com.wellero.dqxt.entity.bean;

import java.util.ArrayList;

/**
 * 首页新闻（type 1）或线下活动（type 2）
 */
public class NewsActivityBean {
    private ArrayList<NewsBean> newsList;
    private ArrayList<OffLineBean> activityList;

    public ArrayList<NewsBean> getNewsList() {
        return newsList;
    }

    public ArrayList<OffLineBean> getActivityList() {
        return activityList;
    }
}
