/*
 * Holds one policy entry: its id, title, issuing department name and time added, all read-only
 * through getters.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 政策
 */
public class PolicyBean {
    private int dpid;
    private String title;
    private String deptname;
    private String addtime;

    public int getDpid() {
        return dpid;
    }

    public String getTitle() {
        return title;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getAddtime() {
        return addtime;
    }
}
