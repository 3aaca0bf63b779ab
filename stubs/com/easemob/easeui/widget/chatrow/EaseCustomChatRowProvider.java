// Stand-in for EaseUI's EaseCustomChatRowProvider: what a chat screen may hand back to draw some messages with
// its own rows. The app hands none (null), so the chat fragment draws every row itself and asks nothing of it.
package com.easemob.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
