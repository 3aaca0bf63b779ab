/*
 * Holds a locally saved chat group with a mutable id, name, type and extra group id.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 本地保存的聊天群组 id 为培训 tpid，extraGid 为聊天群 id，type 为 ChatType 的值
 */
public class GroupBean {
    private int id;
    private String name;
    /**
     * Written by setType but never read back, since this class has no getter for it.
     */
    private int type;
    /**
     * Kept as a string, while id is an int, so the two ids live in separate fields.
     */
    private String extraGid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtraGid() {
        return extraGid;
    }

    public void setExtraGid(String extraGid) {
        this.extraGid = extraGid;
    }
}
