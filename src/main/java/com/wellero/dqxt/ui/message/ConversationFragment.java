/*
 * Lists the chat SDK's conversations that have at least one message, with the newest last message
 * first, and opens the matching chat on tap. Each time the fragment resumes, refresh copies the
 * conversations out of the SDK, sorts them and hands them to the adapter. The adapter then works
 * out a display name, avatar, preview text, time and unread badge for each row. The click handler
 * and the adapter both use chatType, so the group-or-single decision is made the same way in both
 * places.
 */
package com.wellero.dqxt.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alnora.common.base.CommonActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.bean.ContactBean;
import com.wellero.dqxt.entity.bean.GroupBean;
import com.wellero.dqxt.entity.type.ChatType;
import com.wellero.dqxt.helper.chat.GroupUtil;
import com.wellero.dqxt.helper.chat.UserUtil;
import com.wellero.dqxt.ui.chat.ChatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 会话列表：有消息的会话，最后一条消息最新的在前；点击进入单聊或群聊
 */
public class ConversationFragment extends MVPBaseFragment {

    private ConversationAdapter mAdapter;

    public static ConversationFragment newInstance() {

        Bundle args = new Bundle();

        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_conversation;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void init(View view) {
        RecyclerView rvConversation = (RecyclerView) view.findViewById(R.id.rv_conversation);
        rvConversation.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ConversationAdapter();
        rvConversation.setAdapter(mAdapter);
        // The tapped conversation's id, and its type taken from its last message, decide which
        // chat ChatActivity opens.
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            EMConversation conversation = mAdapter.getItem(position);
            ChatActivity.startAction((CommonActivity) mContext, conversation.getUserName(), chatType(conversation));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从聊天返回时刷新
        refresh();
    }

    /**
     * Only conversations whose last message is non-null are kept. The sort, chatType and convert
     * all depend on this, because each reads getLastMessage without a null check. The copy is made
     * while synchronized on the object that getAllConversations returns.
     */
    private void refresh() {
        List<EMConversation> list = new ArrayList<>();
        synchronized (EMChatManager.getInstance().getAllConversations()) {
            for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
                if (conversation.getLastMessage() != null) {
                    list.add(conversation);
                }
            }
        }
        // Sorts by message time, newest first: with last messages at 100 and 200, Long.compare(b,
        // a) puts the conversation at 200 first.
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        mAdapter.setNewData(list);
    }

    /**
     * A last message of type GroupChat maps to the O2O value, and anything else maps to SINGLE.
     */
    private static int chatType(EMConversation conversation) {
        return conversation.getLastMessage().getChatType() == EMMessage.ChatType.GroupChat
                ? ChatType.O2O.getValue() : ChatType.SINGLE.getValue();
    }

    private static class ConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

        ConversationAdapter() {
            super(R.layout.item_conversation, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, EMConversation item) {
            EMMessage last = item.getLastMessage();
            // 群聊显示群名，单聊显示保存过的联系人名字
            String name = item.getUserName();
            // A group row falls back to the raw conversation id when GroupUtil has no such group.
            // A single row likewise falls back when no saved contact matches the IM account.
            if (chatType(item) == ChatType.O2O.getValue()) {
                GroupBean group = GroupUtil.getInstance().getGroup(name);
                if (group != null) {
                    name = group.getName();
                }
            } else {
                ContactBean contact = UserUtil.getInstance().getUserByIm(name);
                if (contact != null) {
                    name = contact.getName();
                }
            }
            UserUtil.getInstance().setUserAvatar(mContext, item.getUserName(), (ImageView) helper.getView(R.id.img_head));
            helper.setText(R.id.tv_name, name);
            // Any body that is not text shows a fixed placeholder label.
            helper.setText(R.id.tv_message, last.getBody() instanceof TextMessageBody
                    ? ((TextMessageBody) last.getBody()).getMessage() : "[图片]");
            helper.setText(R.id.tv_time, DateUtils.getTimestampString(new Date(last.getMsgTime())));
            int unread = item.getUnreadMsgCount();
            // The unread badge is visible only when the count is above 0, but its text is set
            // either way.
            helper.setGone(R.id.tv_unread, unread > 0);
            helper.setText(R.id.tv_unread, String.valueOf(unread));
        }
    }
}
