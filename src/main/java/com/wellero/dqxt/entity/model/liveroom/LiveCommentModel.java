/*
 * Comment row with comment id, author id and name, text and creation time. The ids read 0 when
 * absent, and the time stays an unparsed String.
 */
package com.wellero.dqxt.entity.model.liveroom;

/**
 * 评论
 */
public class LiveCommentModel {
    private int ducomid;
    private int userid;
    private String username;
    private String content;
    private String createtime;

    public int getDucomid() {
        return ducomid;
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
