/*
 * List response envelope. Data stays a raw Gson JsonArray for callers to convert. Success, hasmore
 * and total are boxed, so unboxing them without a null check can throw.
 */
package com.wellero.dqxt.entity.model;

import com.google.gson.JsonArray;

/**
 * 返回列表 {success, msg, data[], hasmore, total}
 */
public class ResponseDataArrayModel {
    private Boolean success;
    private String msg;
    private JsonArray data;
    private Boolean hasmore;
    private Integer total;

    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public JsonArray getData() {
        return data;
    }

    public Boolean getHasmore() {
        return hasmore;
    }

    public Integer getTotal() {
        return total;
    }
}
