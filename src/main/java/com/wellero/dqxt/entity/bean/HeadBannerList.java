/*
 * Wraps the banner list; getList returns the field as held, which may be null.
 */
package com.wellero.dqxt.entity.bean;

import java.util.ArrayList;

/**
 * 轮播列表
 */
public class HeadBannerList {
    private ArrayList<HeadBannerBean> list;

    public ArrayList<HeadBannerBean> getList() {
        return list;
    }
}
