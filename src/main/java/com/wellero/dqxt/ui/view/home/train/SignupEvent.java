/*
 * Bundles five int values (tpid, arranage, listItemId, appoint and mode) into one object; the
 * constructor fills all five, and each has a plain getter and setter with no checks or derived
 * values.
 */
package com.wellero.dqxt.ui.view.home.train;

/**
 * 事件
 */

public class SignupEvent {
    private int tpid;
    private int arranage;
    private int listItemId;
    private int appoint;
    private int mode;

    /**
     * All five parameters are int, so passing them in the wrong order still compiles; the third
     * argument, ListItemId, is stored in the field listItemId.
     */
    public SignupEvent(int tpid, int arranage,int ListItemId, int appoint , int mode) {
        this.tpid = tpid;
        this.arranage = arranage;
        this.listItemId = ListItemId;
        this.appoint = appoint;
        this.mode = mode;
    }

    public int getTpid() {
        return tpid;
    }

    public void setTpid(int tpid) {
        this.tpid = tpid;
    }

    public int getArranage() {
        return arranage;
    }

    public void setArranage(int arranage) {
        this.arranage = arranage;
    }

    public int getListItemId() {
        return listItemId;
    }

    public void setListItemId(int listItemId) {
        this.listItemId = listItemId;
    }

    public int getAppoint() {
        return appoint;
    }

    public void setAppoint(int appoint) {
        this.appoint = appoint;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
