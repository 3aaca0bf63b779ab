/*
 * Message record with send time, title and body text. All are Strings, so the time stays unparsed
 * text.
 */
package com.wellero.dqxt.entity.model;

/**
 * 消息：发送时间、标题、内容
 */
public class MessageModel {

    private String sendtime;
    private String msgtitle;
    private String desc;

    public String getSendtime() {
        return sendtime;
    }

    public String getMsgtitle() {
        return msgtitle;
    }

    public String getDesc() {
        return desc;
    }
}
