// Stand-in for EaseUI's EaseCustomChatRowProvider: lets a screen draw some messages with its own row view.
package com.easemob.easeui.widget.chatrow;

import android.view.View;
import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

public interface EaseCustomChatRowProvider {

    int getCustomChatRowTypeCount();

    /** A number above 0 for messages drawn by getCustomChatRow, 0 for the others. */
    int getCustomChatRowType(EMMessage message);

    View getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
