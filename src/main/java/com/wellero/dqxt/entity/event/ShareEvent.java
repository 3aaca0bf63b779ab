/*
 * Event wrapping one final int result code that never changes after construction.
 */
package com.wellero.dqxt.entity.event;

/**
 * 分享结果，result 为 0 表示用户选了分享目标
 */
public class ShareEvent {

    private final int result;

    public ShareEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
