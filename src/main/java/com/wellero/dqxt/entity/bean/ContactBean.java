/*
 * Holds a contact saved locally, filled field by field through setters. Only some fields can be
 * read back: username, role and type have setters but no getters here.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 本地保存的联系人（UserUtil），ID 同 userid，imaccount 为聊天账号
 */
public class ContactBean {
    /**
     * A boxed Integer, so an unset ID reads back as null rather than 0, and the same holds for
     * userid.
     */
    private Integer ID;
    private Integer userid;
    private String username;
    private String name;
    /**
     * A primitive, so role, and type below, default to 0 when never set.
     */
    private int role;
    private String imaccount;
    private String headimg;
    private int type;
    private String sex;

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getImaccount() {
        return imaccount;
    }

    public void setImaccount(String imaccount) {
        this.imaccount = imaccount;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
