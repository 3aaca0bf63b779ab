// Stand-in for the EaseMob 2.x SDK's EMConversation: the messages exchanged with one user or group, kept in
// memory in the order they were sent, with an unread count.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String username;
    private final List<EMMessage> messages = new ArrayList<>();

    public EMConversation(String username) {
        this.username = username;
    }

    /** The user name, or the group id of a group conversation. */
    public String getUserName() {
        return username;
    }

    public synchronized void addMessage(EMMessage message) {
        messages.add(message);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : messages) {
            if (m.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.setUnread(false);
        }
    }
}
