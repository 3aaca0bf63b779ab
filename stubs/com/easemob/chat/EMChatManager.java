// Stand-in for the EaseMob 2.x SDK's EMChatManager: no chat server. Conversations and their messages are
// kept in memory on this device; sending a message stores it in the receiver's conversation.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.Hashtable;

public class EMChatManager {

    private static final EMChatManager instance = new EMChatManager();
    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();

    public static EMChatManager getInstance() {
        return instance;
    }

    /** The conversation with username (a user or a group id), made empty on first use; null for null. */
    public EMConversation getConversation(String username) {
        if (username == null) {
            return null;
        }
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    /** The live table of conversations by user name; lock on it while iterating. */
    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** Stores message in the conversation with its receiver (setReceipt). */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        getConversation(message.getTo()).addMessage(message);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Ends the chat session. Nothing logs in to a server here (the chat screen names the sender of each
     * message), so there is nothing to end; the conversations stay on the device, as the SDK keeps them in
     * its local store.
     */
    public void logout(EMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
