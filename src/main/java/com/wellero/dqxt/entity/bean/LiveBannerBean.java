/*
 * Holds one live room: its id, status code, start time, title and stream address, all read-only
 * through getters.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 直播间，status 见 LiveStatus
 */
public class LiveBannerBean {
    private int lrid;
    /**
     * A primitive that defaults to 0 when absent.
     */
    private int status;
    private String startTime;
    private String title;
    private String liveurl;

    public int getLrid() {
        return lrid;
    }

    public int getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getLiveurl() {
        return liveurl;
    }
}
