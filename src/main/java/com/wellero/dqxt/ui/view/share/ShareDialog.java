/*
 * Shows a dialog with a title, an optional description and share and cancel buttons. Share sends
 * the title and link through the system chooser and closes the dialog. On API 22 and later,
 * ShareEvent(0) goes out on EventBus when the user picks a target. On older versions it goes out
 * as soon as the chooser opens.
 */
package com.wellero.dqxt.ui.view.share;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.event.ShareEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享对话框：点分享后用系统的选择器发出标题和链接，用户选了分享目标就发 ShareEvent(0)
 */
public class ShareDialog extends Dialog {

    private final CharSequence mUrl;
    private final CharSequence mTitle;

    /**
     * @param content 说明，可为空
     * @param url     分享的链接
     * @param title   标题
     */
    public ShareDialog(Context context, CharSequence content, CharSequence url, CharSequence title) {
        super(context, R.style.CustomDialog);
        mUrl = url;
        mTitle = title;
        setContentView(R.layout.dialog_share);
        ((TextView) findViewById(R.id.tv_share_title)).setText(title);
        TextView tvContent = (TextView) findViewById(R.id.tv_share_content);
        tvContent.setText(content);
        // Null or empty content hides the description line.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_share).setOnClickListener(v -> share());
        findViewById(R.id.btn_share_cancel).setOnClickListener(v -> dismiss());
    }

    private void share() {
        Context context = getContext();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        // The text is the title, a newline, then the link; title "Course" with link "u" gives
        // "Course\nu".
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.concat(mTitle, "\n", mUrl).toString());
        CharSequence chooserTitle = context.getText(R.string.share_to);
        Intent chooser;
        if (Build.VERSION.SDK_INT >= 22) {
            // 用户选了目标时系统发广播给 ChosenReceiver
            PendingIntent chosen = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, ChosenReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
            chooser = Intent.createChooser(send, chooserTitle, chosen.getIntentSender());
        } else {
            // 旧系统不回告选了什么，打开选择器就算分享
            chooser = Intent.createChooser(send, chooserTitle);
            // Posted even if the user then backs out of the chooser.
            EventBus.getDefault().post(new ShareEvent(0));
        }
        context.startActivity(chooser);
        // The dialog closes right after the chooser starts, whichever branch ran.
        dismiss();
    }

    /**
     * 系统选择器选定分享目标后的回告
     */
    public static class ChosenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored; any broadcast that reaches this receiver counts
            // as a share.
            EventBus.getDefault().post(new ShareEvent(0));
        }
    }
}
