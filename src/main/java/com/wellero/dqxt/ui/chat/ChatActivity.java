/*
 * Opens a chat screen that reuses the training-group chat screen it extends, for either a
 * one-to-one chat or a group chat. startAction picks the title from the saved group first, then
 * the saved contact, and falls back to the raw id. It adds a training id extra only when a group
 * was found. onCreate hides the group-member list area for one-to-one chats, after the parent has
 * built the layout.
 */
package com.wellero.dqxt.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alnora.common.base.CommonActivity;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.ContactBean;
import com.wellero.dqxt.entity.bean.GroupBean;
import com.wellero.dqxt.entity.type.ChatType;
import com.wellero.dqxt.helper.chat.GroupUtil;
import com.wellero.dqxt.helper.chat.UserUtil;
import com.wellero.dqxt.ui.controller.home.train.TrainDebateGroupActivity;

/**
 * 聊天：单聊（ChatType.SINGLE，id 为对方的 im 账号）或培训群聊（ChatType.O2O，id 为群 id），即培训群的聊天界面
 * TrainDebateGroupActivity（点头像看名片，看群成员）；群名和培训 id 取自进群前用 GroupUtil 保存的群组，单聊的标题是 UserUtil 保存的联系人名字，没有群成员
 */
public class ChatActivity extends TrainDebateGroupActivity {

    public static void startAction(CommonActivity activity, String id, int chatType) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", id);
        intent.putExtra("chatType", chatType);
        GroupBean group = GroupUtil.getInstance().getGroup(id);
        ContactBean contact = UserUtil.getInstance().getUserByIm(id);
        // Group name wins over contact name. An id matching both shows the group name, and an id
        // matching neither shows the id itself.
        intent.putExtra("title", group != null ? group.getName() : contact != null ? contact.getName() : id);
        if (group != null) {
            intent.putExtra("tpid", group.getId());
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super must run first so the parent's layout exists before findViewById looks up the
        // member list.
        super.onCreate(savedInstanceState);
        // A missing "chatType" extra reads as 0 and is compared with ChatType.SINGLE's value.
        if (getIntent().getIntExtra("chatType", 0) == ChatType.SINGLE.getValue()) {
            findViewById(R.id.ly_trainodebategroup_grouplist).setVisibility(View.GONE);
        }
    }
}
