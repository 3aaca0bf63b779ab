/*
 * Event object holding a training group's title, tpid and group id; only the group id has a
 * getter.
 */
package com.wellero.dqxt.ui.view.home.train;

/**
 * 事件：进入培训群聊
 */

public class IntoGroupEvent {
    private String title;
    private int tpid;
    private String groupid;

    public IntoGroupEvent(String title, int tpid, String groupid) {
        this.title = title;
        this.tpid = tpid;
        this.groupid = groupid;
    }

    public String getGroupid() {
        return groupid;
    }
}
