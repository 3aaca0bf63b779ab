/*
 * Holds one int tpid, set by the constructor and replaceable through its setter.
 */
package com.wellero.dqxt.ui.view.home.train;

/**
 * 事件
 */

public class NoJoinEvent {
    private int tpid;

    public NoJoinEvent(int tpid) {
        this.tpid = tpid;
    }

    public int getTpid() {
        return tpid;
    }

    public void setTpid(int tpid) {
        this.tpid = tpid;
    }
}
