package com.wellero.dqxt.ui.chat;

import android.content.Intent;
import android.os.Bundle;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.widget.ToolBarBuilder;
import com.easemob.easeui.ui.EaseChatFragment;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.GroupBean;
import com.wellero.dqxt.entity.model.InfoModel;
import com.wellero.dqxt.helper.chat.GroupUtil;
import com.wellero.dqxt.untils.Session;

/**
 * 聊天：单聊（ChatType.SINGLE，id 为对方的 im 账号）或培训群聊（ChatType.O2O，id 为群 id），
 * 消息由 EaseChatFragment 收发；群名和培训 id 取自进群前用 GroupUtil 保存的群组
 */
public class ChatActivity extends CommonActivity {

    public static void startAction(CommonActivity activity, String id, int chatType) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", id);
        intent.putExtra("chatType", chatType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_chat);
        Bundle args = getIntent().getExtras();
        String id = args.getString("userId");
        GroupBean group = GroupUtil.getInstance().getGroup(id);
        if (group != null) {
            args.putString("title", group.getName());
            args.putInt("tpid", group.getId());
        }
        new ToolBarBuilder(this)
                .setTitle(group != null ? group.getName() : id)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());

        EaseChatFragment chatFragment = new EaseChatFragment();
        chatFragment.setArguments(args);
        chatFragment.hideTitleBar();
        // 发出的消息带上自己的 im 账号、名字和头像
        InfoModel info = Session.initialize().userInfo;
        chatFragment.setUerId(info.getIminfo().getIm());
        chatFragment.setUserName(info.getUserinfo().getUsrname());
        chatFragment.setUserHeader(info.getUserinfo().getFname());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }
}
