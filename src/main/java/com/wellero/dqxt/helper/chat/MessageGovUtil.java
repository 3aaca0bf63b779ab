/*
 * Works like the base MessageUtil but keeps the last message and unread count in the separate
 * "message_gov" preferences file.
 */
package com.wellero.dqxt.helper.chat;

/**
 * 政策通知推送消息
 */
public class MessageGovUtil extends MessageUtil {
    private static MessageGovUtil instance;

    private MessageGovUtil() {
        super("message_gov");
    }

    public static synchronized MessageGovUtil getInstance() {
        if (instance == null) {
            instance = new MessageGovUtil();
        }
        return instance;
    }
}
