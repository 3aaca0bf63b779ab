/*
 * A generic reply envelope whose data is left as a raw JsonObject for the caller to read.
 */
package com.wellero.dqxt.ui.model;

import com.google.gson.JsonObject;

/**
 * 返回数据 {success, msg, data{}}
 */
public class ResponseDataModel {
    /**
     * Boxed, so it is null when unset, and unboxing it directly would throw.
     */
    private Boolean success;
    private String msg;
    private JsonObject data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public JsonObject getData() {
        return data;
    }
}
