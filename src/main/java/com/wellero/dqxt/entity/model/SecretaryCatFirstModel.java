/*
 * Mutable first-level filter category with its id, name, type and a list of second-level children.
 * setChildModel stores the given list itself, not a copy, so later changes to that list show
 * through getChildModel. childModel is null until it is set.
 */
package com.wellero.dqxt.entity.model;

import java.util.List;

/**
 * 筛选标签的一级分类
 */
public class SecretaryCatFirstModel {
    private int id;
    private String name;
    private int type;
    private List<SecretaryCatSecondModel> childModel;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SecretaryCatSecondModel> getChildModel() {
        return childModel;
    }

    public void setChildModel(List<SecretaryCatSecondModel> childModel) {
        this.childModel = childModel;
    }
}
