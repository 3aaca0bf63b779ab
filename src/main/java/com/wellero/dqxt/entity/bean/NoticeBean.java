/*
 * Holds one notice; all three fields, including the creation time, are strings read through
 * getters.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 通知：标题、内容、发布时间
 */
public class NoticeBean {
    private String title;
    private String content;
    private String createtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
