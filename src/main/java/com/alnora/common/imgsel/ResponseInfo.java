/*
 * Generic holder of a response's success flag, message and typed body, with getters only.
 */
package com.alnora.common.imgsel;

/**
 * 接口返回数据 {success, msg, body}
 */
public class ResponseInfo<T> {
    private boolean success;
    private String msg;
    private T body;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getBody() {
        return body;
    }
}
