/*
 * Wraps a single live room; getRoom may return null.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 首页直播间
 */
public class LiveRoomBean {
    private LiveBannerBean room;

    public LiveBannerBean getRoom() {
        return room;
    }
}
