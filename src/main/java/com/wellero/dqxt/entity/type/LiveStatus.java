/*
 * Two live-room states, each carrying the integer code that getType returns: 0 before the stream
 * starts and 1 while it is playing.
 */
package com.wellero.dqxt.entity.type;

/**
 * 直播间状态
 */
public enum LiveStatus {

    UNSTART(0),
    PLAYING(1);

    private Integer mType;

    LiveStatus(Integer type) {
        mType = type;
    }

    public Integer getType() {
        return mType;
    }
}
