/*
 * Holds a policy's full detail, including its content.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 政策详情
 */
public class PolicydetailBean {
    /**
     * dpid has no getter, so only the title, department, time and content can be read.
     */
    private int dpid;
    private String title;
    private String deptname;
    private String addtime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }
}
