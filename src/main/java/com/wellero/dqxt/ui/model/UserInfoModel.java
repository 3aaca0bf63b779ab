/*
 * Read-only profile fields for one user: usrname, untname, mobile, email and fname, all strings
 * with getters only.
 */
package com.wellero.dqxt.ui.model;

/**
 * 用户信息（按 im 账号查询）
 */
public class UserInfoModel {
    private String usrname;
    private String untname;
    private String mobile;
    private String email;
    private String fname;

    public String getUsrname() {
        return usrname;
    }

    public String getUntname() {
        return untname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getFname() {
        return fname;
    }
}
