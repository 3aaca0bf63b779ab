/*
 * Singleton MessageUtil that keeps its last message and unread count in its own "message_company"
 * preferences file, apart from the other message kinds.
 */
package com.wellero.dqxt.helper.chat;

/**
 * 企业通知推送消息
 */
public class MessageCompanyUtil extends MessageUtil {
    private static MessageCompanyUtil instance;

    private MessageCompanyUtil() {
        super("message_company");
    }

    public static synchronized MessageCompanyUtil getInstance() {
        if (instance == null) {
            instance = new MessageCompanyUtil();
        }
        return instance;
    }
}
