/*
 * Login result event: a success flag and a message, both set in the constructor and only readable
 * through getters.
 */
package com.wellero.dqxt.entity.event;

/**
 * 登录结果
 */
public class LoginEvent {
    private boolean success;
    private String msg;

    public LoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
