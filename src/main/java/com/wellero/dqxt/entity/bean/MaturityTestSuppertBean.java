/*
 * Describes one fill-in question: its id, title, type and list of blanks, where each blank is a
 * name with a unit.
 */
package com.wellero.dqxt.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 经济指标填空题（assets/fill.json 的 suppertlist 一项），每题至多三个空
 */
public class MaturityTestSuppertBean implements Serializable {
    private int id;
    private String title;
    /** 题型，1 填空题 */
    private int type;
    /**
     * Item also implements Serializable, or serializing this object would fail on the list's
     * elements.
     */
    private List<Item> items;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * The only setter in the class, so type is the one field that can change after the object is
     * read.
     */
    public void setType(int type) {
        this.type = type;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * 一个空：名称和单位
     */
    public static class Item implements Serializable {
        private String name;
        private String unit;

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }
    }
}
