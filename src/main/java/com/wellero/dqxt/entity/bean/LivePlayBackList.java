/*
 * Wraps a list of replay rooms, each a LiveBannerBean, with no getter.
 */
package com.wellero.dqxt.entity.bean;

import java.util.ArrayList;

/**
 * 直播回放
 */
public class LivePlayBackList {
    private ArrayList<LiveBannerBean> list;
}
