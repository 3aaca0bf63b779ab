// Stand-in for the EaseMob 2.x SDK's EMChatManager: no chat server. Conversations and their messages are
// kept in memory on this device; sending a message stores it in the receiver's conversation.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.Hashtable;

public class EMChatManager {

    private static final EMChatManager instance = new EMChatManager();
    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();
    private String currentUser;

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
    public void sendMessage(EMMessage message) {
        sendMessage(message, null);
    }

    public void sendMessage(EMMessage message, EMCallBack callback) {
        if (message.getFrom() == null) {
            message.setFrom(currentUser);
        }
        getConversation(message.getTo()).addMessage(message);
        message.status = EMMessage.Status.SUCCESS;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Starts the chat session of username; there is no server to check the password against. */
    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Ends the chat session. The conversations stay on the device, as the SDK keeps them in its local store. */
    public void logout(EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout() {
        logout(null);
    }
}
