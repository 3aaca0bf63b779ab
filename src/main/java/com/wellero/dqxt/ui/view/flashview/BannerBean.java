/*
 * Plain data holder for one banner page: an id and the image address that FlashView loads.
 */
package com.wellero.dqxt.ui.view.flashview;

/**
 * 轮播的一页：id 和图片地址
 */
public class BannerBean {
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
