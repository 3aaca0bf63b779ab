/*
 * Member row of a training class with name, unit, mobile, email and avatar path. Fields are named
 * like upper-case source keys and are never assigned by this class.
 */
package com.wellero.dqxt.entity.model;

/**
 * 培训班成员 RS_MEMO 为头像地址
 */
public class TrainGroupMemberModel {
    private String USR_NAME;
    private String USR_UNTNAME;
    private String USR_MOBILE;
    private String USR_EMAIL;
    private String RS_MEMO;

    public String getUSR_NAME() {
        return USR_NAME;
    }

    public String getUSR_UNTNAME() {
        return USR_UNTNAME;
    }

    public String getUSR_MOBILE() {
        return USR_MOBILE;
    }

    public String getUSR_EMAIL() {
        return USR_EMAIL;
    }

    public String getRS_MEMO() {
        return RS_MEMO;
    }
}
