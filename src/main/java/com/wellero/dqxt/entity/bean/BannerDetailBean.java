/*
 * Holds a banner's detail, namely its id, title and content, with no accessors.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 轮播详情
 */
public class BannerDetailBean {
    private int id;
    private String title;
    private String content;
}
