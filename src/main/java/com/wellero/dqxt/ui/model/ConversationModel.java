/*
 * A sortable conversation-list entry whose natural order puts the most recent conversation first.
 * compareTo takes the time from the attached EMMessage when one is set, and otherwise from the
 * stored lastmessagetime.
 */
package com.wellero.dqxt.ui.model;

import com.easemob.chat.EMMessage;

/**
 * 会话列表的一项：按最后一条消息的时间由近到远排序
 */
public class ConversationModel implements Comparable<ConversationModel> {
    private String groupid;
    private String grouptitle;
    private int gtid;
    private String lastmessage;
    /**
     * Fallback time, used only when lastMessage is null.
     */
    private long lastmessagetime;
    private int unReadMsgNum;
    private EMMessage lastMessage;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }

    public int getGtid() {
        return gtid;
    }

    public void setGtid(int gtid) {
        this.gtid = gtid;
    }

    public String getLastmessage() {
        return lastmessage;
    }

    public void setLastmessage(String lastmessage) {
        this.lastmessage = lastmessage;
    }

    public void setLastmessagetime(long lastmessagetime) {
        this.lastmessagetime = lastmessagetime;
    }

    public int getUnReadMsgNum() {
        return unReadMsgNum;
    }

    public void setUnReadMsgNum(int unReadMsgNum) {
        this.unReadMsgNum = unReadMsgNum;
    }

    public void setLastMessage(EMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Compares the other item's time with this one's, so the newest comes first. If this item is
     * at 100 and the other at 200, Long.compare(200, 100) is positive, so this item sorts after
     * the other.
     */
    @Override
    public int compareTo(ConversationModel other) {
        long mine = lastMessage != null ? lastMessage.getMsgTime() : lastmessagetime;
        long theirs = other.lastMessage != null ? other.lastMessage.getMsgTime() : other.lastmessagetime;
        return Long.compare(theirs, mine);
    }
}
