/*
 * Holds one offline activity with its id, title, update time and image address, all read-only
 * through getters.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 线下活动
 */
public class OffLineBean {
    private int naid;
    private String title;
    private String updatetime;
    private String imgurl;

    public int getNaid() {
        return naid;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getImgurl() {
        return imgurl;
    }
}
