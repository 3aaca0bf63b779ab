/*
 * Shows a notification list whose title and list both follow the int extra "type". Type 2 gives
 * the enterprise title and clears the enterprise unread count, type 1 the government title and
 * count. Any other value, such as the default 0, still shows the government title but clears no
 * count.
 */
package com.wellero.dqxt.ui.oa.module.calendar.notification;

import android.content.Context;
import android.content.Intent;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.helper.chat.MessageCompanyUtil;
import com.wellero.dqxt.helper.chat.MessageGovUtil;
import com.wellero.dqxt.ui.personal.notification.newversion.fragment.NotificationCompanyFragment;

public class NotificationActivity extends MVPBaseActivity {

    /**
     * The caller chooses type; no range check is made here.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, NotificationActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * 我的：企业通知
     */
    public static void start(CommonActivity activity) {
        // Fixes type at 2, so this opens the enterprise list.
        start(activity, 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_toolbar_fragment;
    }

    @Override
    protected void init() {
        // A missing extra gives 0, which takes the government title below and matches neither
        // unread-count branch.
        int type = getIntent().getIntExtra("type", 0);
        new ToolBarBuilder(this)
                .setTitle(type == 2 ? "企业通知" : "政府通知")
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        // The list fragment gets the same type, so the title and the list follow one value. A
        // recreated screen keeps the list that the fragment manager restored.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, NotificationCompanyFragment.newInstance(type, true))
                    .commit();
        }

        // 清除企业通知的未读消息的数量
        if (type == 2) {
            MessageCompanyUtil.getInstance().clearUnreadCount();
        } else if (type == 1) {
            // 清除政府通知的未读消息
            MessageGovUtil.getInstance().clearUnreadCount();
        }
    }

    @Override
    protected void initInjector() {

    }
}
