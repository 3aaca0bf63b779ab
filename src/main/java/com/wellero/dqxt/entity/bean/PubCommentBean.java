/*
 * Holds one comment, with the author's name, the content and the creation time as a string.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 学习计划资料的一条评论，dlcid 为评论 id，userid 为写的人
 */
public class PubCommentBean {
    private int dlcid;
    /**
     * A primitive, so a missing author id reads as 0.
     */
    private int userid;
    private String username;
    private String content;
    private String createtime;

    public int getDlcid() {
        return dlcid;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
