/*
 * Push message categories, each pairing a numeric code with a Chinese display label; array() lists
 * them in declaration order so getStringValue(int) can look a label up by position.
 */
package com.obrino.library.jpush;

public enum MessageType {

    PUBLISHSTATUSREPLY(1,"帖子评论"),
    FRIEND(2,"好友消息"),
    OFFER(3,"面试通知"),
    REDPACKET(4,"红包通知"),
    SYSTEM(5,"系统通知"),
    REWARD(6,"收到赏金"),
    EPAGOFFER(7,"职位提供");

    private final int value;
    private final String stringValue;

    private MessageType(int value, String stringValue) {
        this.value = value;
        this.stringValue = stringValue;
    }

    public int getValue() {
        return value;
    }

    public String getStringValue() {
        return stringValue;
    }

    public static MessageType[] array() {
        MessageType[] array = {PUBLISHSTATUSREPLY, FRIEND, OFFER, REDPACKET, SYSTEM, REWARD, EPAGOFFER};
        return array;
    }

    /**
     * idx is a zero-based position in array(), not the value code: getStringValue(0) gives
     * PUBLISHSTATUSREPLY's label, and anything outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getStringValue(int idx) {
        return array()[idx].getStringValue();
    }
}
