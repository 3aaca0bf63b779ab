/*
 * Holder for one received push message string, set only at construction.
 */
package com.obrino.library.jpush;

/**
 * 收到推送消息
 */
public class PushEvent {
    private String msg;

    public PushEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
