/*
 * Holds one news item with its id, title, intro, view and share counts, update time and image
 * address.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 新闻（首页最新动态、全部新闻）
 */
public class NewsBean {
    private int naid;
    private String title;
    private String introl;
    /**
     * Both counts are ints that default to 0, so a missing count shows as zero.
     */
    private int watchnum;
    private int sharenum;
    private String updatetime;
    private String imgurl;

    public int getNaid() {
        return naid;
    }

    public String getTitle() {
        return title;
    }

    public String getIntrol() {
        return introl;
    }

    public int getWatchnum() {
        return watchnum;
    }

    public int getSharenum() {
        return sharenum;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getImgurl() {
        return imgurl;
    }
}
