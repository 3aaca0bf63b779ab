/*
 * Holds one declared project, read-only through getters.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 申报过的项目：piid 项目，rfid 申报文档，name/phone 为申报时留的联系方式
 */
public class ProjectBean {
    /**
     * Both ids are primitive ints, so a missing id reads as 0.
     */
    private int piid;
    private int rfid;
    private String title;
    private String name;
    private String phone;
    /**
     * The creation time stays a string as received.
     */
    private String createtime;

    public int getPiid() {
        return piid;
    }

    public int getRfid() {
        return rfid;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreatetime() {
        return createtime;
    }
}
