/*
 * Holds one demand with its id, title, content and the time it was added. The time stays a string
 * as received, and all fields are read through getters only.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 需求：标题、内容、发布时间
 */
public class DemandBean {

    private int id;
    private String title;
    private String content;
    private String addtime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
