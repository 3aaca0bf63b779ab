/*
 * Response envelope whose body stays a raw Gson JsonObject for callers to map. Success is boxed
 * and may be null.
 */
package com.wellero.dqxt.entity.model;

import com.google.gson.JsonObject;

/**
 * 返回数据 {success, msg, body{}}
 */
public class ResponseBodyModel {
    private Boolean success;
    private String msg;
    private JsonObject body;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public JsonObject getBody() {
        return body;
    }
}
