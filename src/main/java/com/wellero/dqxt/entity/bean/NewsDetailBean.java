/*
 * Holds a news item's detail fields, with no accessors.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 新闻详情
 */
public class NewsDetailBean {
    private int naid;
    private String title;
    private String content;
    private String updatetime;
}
