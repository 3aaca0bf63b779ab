/*
 * Shows a contact that was saved locally earlier and lets the user start a one-to-one chat with
 * them. startAction puts the contact id in the intent. init reads the id back, looks the contact
 * up through UserUtil, fills the name, sex and avatar, and wires the send button to ChatActivity.
 */
package com.wellero.dqxt.ui.message;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.ContactBean;
import com.wellero.dqxt.entity.type.ChatType;
import com.wellero.dqxt.helper.chat.UserUtil;
import com.wellero.dqxt.ui.chat.ChatActivity;

/**
 * 联系人详情：显示本地保存的联系人（UserUtil），发消息进入单聊
 */
public class ContactDetailActivity extends MVPBaseActivity<BasePresenter> {

    public static void startAction(CommonActivity activity, Integer id) {
        Intent intent = new Intent(activity, ContactDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_contact_detail;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.oa_contact_detail)
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        // A missing "id" extra reads as 0. The contact must already be stored, as
        // SearchContactActivity does by calling saveUser just before it opens this screen.
        ContactBean contact = UserUtil.getInstance().getUser(getIntent().getIntExtra("id", 0));
        ((TextView) findViewById(R.id.tv_name)).setText(contact.getName());
        ((TextView) findViewById(R.id.tv_sex)).setText(contact.getSex());
        UserUtil.getInstance().setUserAvatar(this, contact.getImaccount(), (ImageView) findViewById(R.id.img_head));
        // The chat is keyed by the contact's IM account, not by this id, and is opened as a single
        // chat.
        findViewById(R.id.btn_send).setOnClickListener(v ->
                ChatActivity.startAction(this, contact.getImaccount(), ChatType.SINGLE.getValue()));
    }
}
