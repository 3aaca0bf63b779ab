/*
 * Serializable second-level filter tag whose id, parent id, name and type are all set through
 * setters. Only id and name have getters. Code comparing ids must treat -1 as "nothing selected",
 * not as a real tag.
 */
package com.wellero.dqxt.entity.model;

import java.io.Serializable;

/**
 * 筛选标签（二级），id 为 -1 表示未选
 */
public class SecretaryCatSecondModel implements Serializable {
    private int id;
    private int fatherId;
    private String name;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setFatherId(int fatherId) {
        this.fatherId = fatherId;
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
}
