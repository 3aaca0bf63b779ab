/*
 * A training group entry. Only the last chat text and its time can be set; groupid, title, tpid
 * and imgurl are read-only.
 */
package com.wellero.dqxt.ui.model;

/**
 * 培训群组 lastchatrecord、chatrecordtime 为本地会话的最后一条消息和时间
 */
public class GroupModel {
    private String groupid;
    private String title;
    private int tpid;
    private String imgurl;
    private String lastchatrecord;
    /**
     * Kept as a String, so any formatting of the time has to be done before it is stored here.
     */
    private String chatrecordtime;

    public String getGroupid() {
        return groupid;
    }

    public String getTitle() {
        return title;
    }

    public int getTpid() {
        return tpid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getLastchatrecord() {
        return lastchatrecord;
    }

    public void setLastchatrecord(String lastchatrecord) {
        this.lastchatrecord = lastchatrecord;
    }

    public String getChatrecordtime() {
        return chatrecordtime;
    }

    public void setChatrecordtime(String chatrecordtime) {
        this.chatrecordtime = chatrecordtime;
    }
}
