/*
 * Holds one banner with its id, image address and items string, all read-only through getters.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 轮播图：图片地址，items 为点击后打开的地址
 */
public class HeadBannerBean {
    private int id;
    private String imgUrl;
    private String items;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getItems() {
        return items;
    }
}
