/*
 * Version-update screen that binds its back, later and now controls to this activity's click
 * handler; back and later both close the screen.
 */
package com.wellero.dqxt.ui.controller.myself;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;

/**
 * 版本更新界面
 */
public class VersionUpdateActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout lyBack;//返回按钮
    private TextView tvVersion;//版本号码
    private TextView tvDesc;//描述
    private TextView tvLater;//以后再说
    private TextView tvNow;//马上更新

    @Override
    public int getLayoutId() {
        return R.layout.activity_versionupdate;
    }

    @Override
    public void init() {
        lyBack = (LinearLayout) findViewById(R.id.ly_versionupdate_back);
        tvVersion = (TextView) findViewById(R.id.tv_versionupdate_version);
        tvDesc = (TextView) findViewById(R.id.tv_versionupdate_desc);
        tvLater = (TextView) findViewById(R.id.tv_versionupdate_later);
        tvNow = (TextView) findViewById(R.id.tv_versionupdate_now);
        // All three controls share onClick, which tells them apart by view id.
        lyBack.setOnClickListener(this);
        tvLater.setOnClickListener(this);
        tvNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back and later ids both finish the activity; any other id, including the now button,
        // matches the default branch and changes nothing.
        switch (view.getId()) {
            case R.id.ly_versionupdate_back://返回按钮
                finish();
                break;
            case R.id.tv_versionupdate_later://以后再说
                finish();
                break;
            default:
                break;
        }
    }
}
