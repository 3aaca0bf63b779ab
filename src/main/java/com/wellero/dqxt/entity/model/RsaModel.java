/*
 * One reply shape used two ways: session id, random value and public key for encryption, or
 * httpurl for updates. The primitive result reads false when absent.
 */
package com.wellero.dqxt.entity.model;

/**
 * 加密信息 / 更新地址
 */
public class RsaModel {
    private boolean result;
    private String sessionid;
    private String random;
    private String rsapublickey;
    private String httpurl;

    public boolean getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getRandom() {
        return random;
    }

    public String getRsapublickey() {
        return rsapublickey;
    }

    public String getHttpurl() {
        return httpurl;
    }
}
