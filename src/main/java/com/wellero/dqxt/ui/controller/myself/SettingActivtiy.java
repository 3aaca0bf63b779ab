/*
 * Settings screen that shows the user's email and mobile from the Session and routes taps to
 * password, email, phone, about, version and logout actions. The email and phone screens are
 * started for a result so their rows can be re-read from the Session on return. The version row
 * only shows a local dialog. Logout asks for confirmation, then ends the chat session, clears
 * stored preferences and closes the other activities, leaving the login screen.
 */
package com.wellero.dqxt.ui.controller.myself;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.utils.AppManager;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;
import com.wellero.dqxt.base.Config;
import com.wellero.dqxt.ui.account.login.LoginActivity;
import com.wellero.dqxt.untils.Session;

/**
 * 个人设置界面
 */
public class SettingActivtiy extends BaseActivity implements View.OnClickListener{
    private LinearLayout lyBack;//返回按钮
    private LinearLayout lyUpdataPassword;//修改密码
    private LinearLayout lyEmail;//邮箱
    private LinearLayout lyPhone;//手机
    private LinearLayout lyVersion;//版本更新
    private LinearLayout lyAbout;//关于我们
    private TextView tvEmail;//邮箱号码
    private TextView tvPhone;//手机号码
    private TextView tvVersion;//版本号码
    private TextView tvLoginOut;//退出登录
    /**
     * Request codes that let onActivityResult tell which field to refresh.
     */
    private static final int INTENT_AMEND_EMAIL = 101;
    private static final int INTENT_AMEND_PHEONE = 102;

    public static void startAction(CommonActivity activity) {
        activity.startActivity(new Intent(activity, SettingActivtiy.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void init() {
        lyBack = (LinearLayout) findViewById(R.id.ly_setting_back);
        lyUpdataPassword = (LinearLayout) findViewById(R.id.ly_setting_updatapassword);
        lyEmail = (LinearLayout) findViewById(R.id.ly_setting_email);
        lyPhone = (LinearLayout) findViewById(R.id.ly_setting_phone);
        lyVersion = (LinearLayout) findViewById(R.id.ly_setting_version);
        lyAbout = (LinearLayout) findViewById(R.id.ly_setting_about);
        tvEmail = (TextView) findViewById(R.id.tv_setting_email);
        tvPhone = (TextView) findViewById(R.id.tv_setting_phone);
        tvVersion = (TextView) findViewById(R.id.tv_setting_version);
        tvLoginOut = (TextView) findViewById(R.id.tv_setting_loginout);

        lyBack.setOnClickListener(this);
        lyUpdataPassword.setOnClickListener(this);
        lyEmail.setOnClickListener(this);
        lyPhone.setOnClickListener(this);
        lyVersion.setOnClickListener(this);
        lyAbout.setOnClickListener(this);
        tvLoginOut.setOnClickListener(this);
        tvEmail.setText(Session.initialize().userInfo.getUserinfo().getEmail());
        tvPhone.setText(Session.initialize().userInfo.getUserinfo().getMobile());

    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Stays 0 for the password and about screens, which are still started for a result but
        // have no matching branch in onActivityResult.
        int req = 0;
        switch (view.getId()) {
            case R.id.ly_setting_back://返回按钮
                finish();
                break;
            case R.id.ly_setting_updatapassword://修改密码
                intent = new Intent(this, AmendPasswordActivity.class);
                break;
            case R.id.ly_setting_email://邮箱
                intent = new Intent(this, AmendEmailActivity.class);
                req = INTENT_AMEND_EMAIL;
                break;
            case R.id.ly_setting_phone://手机号码
                intent = new Intent(this, AmendPhoneActivity.class);
                req = INTENT_AMEND_PHEONE;
                break;
            case R.id.ly_setting_version://版本更新
                versionupdate();
                break;
            case R.id.ly_setting_about://关于我们
                intent = new Intent(this, AboutUsActivity.class);
                break;
            case R.id.tv_setting_loginout://退出登录
                // Logout runs only from the positive button; the negative button's empty handler
                // just lets the dialog close.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认退出吗？").setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.create().show();
                break;
        }
        if(intent != null){
            // Reached only by branches that built an intent; back, version and logout leave it
            // null.
            startActivityForResult(intent, req);
        }
    }

    /**
     * 版本更新
     */
    private void versionupdate() {
        // Shows a dialog with custom content; show() must come first, because getWindow() and
        // setContentView act on the window that show() creates.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        //为dialog添加自定义的布局
        alertDialog.show();
                /*为alertDialog.show()后才能实现下面的内容*/
        Window win = alertDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // The attributes are read and written back unchanged, unlike the collect screen, which
        // widens them first.
        win.setAttributes(lp);
        win.setContentView(R.layout.dialog_versionupdate);

        TextView tvOk = (TextView) win.findViewById(R.id.tv_versionupdate_now);
        TextView tvBack = (TextView) win.findViewById(R.id.tv_versionupdate_later);
        // Both buttons only dismiss the dialog.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The field is re-read from the Session whatever the resultCode, so a cancelled edit just
        // shows the unchanged value.
        if(requestCode == INTENT_AMEND_EMAIL) {
            tvEmail.setText(Session.initialize().userInfo.getUserinfo().getEmail());
        } else if (requestCode == INTENT_AMEND_PHEONE) {
            tvPhone.setText(Session.initialize().userInfo.getUserinfo().getMobile());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void logout() {
        // The chat logout is asynchronous and all three callbacks are empty, so the code below
        // runs without waiting for its outcome.
        EMChatManager.getInstance().logout(new EMCallBack() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        Intent intent1 = new Intent(this,LoginActivity.class);
        // Clearing the editor and committing removes every value stored in this preferences file,
        // not only the login data.
        SharedPreferences.Editor editor = Session.initialize().sp.edit();
        editor.clear();
        editor.commit();
        // The login screen is started before activities are finished, so the task is not left
        // without an activity.
        startActivity(intent1);
        finish();
        // Every activity recorded in Config.listActivity is finished; the list is read but not
        // cleared here.
        for(int i = 0; i < Config.listActivity.size(); i ++) {
            Config.listActivity.get(i).finish();
        }
        // Also closes every activity tracked by AppManager except LoginActivity.
        AppManager.getAppManager().finishAllExceptActivity(LoginActivity.class);
    }
}
