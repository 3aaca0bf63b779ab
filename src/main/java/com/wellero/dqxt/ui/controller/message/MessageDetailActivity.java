/*
 * Displays one message whose title, description and time come as strings from the launching
 * intent's extras, and the back bar closes the screen. No network or parsing happens here.
 */
package com.wellero.dqxt.ui.controller.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;

/**
 * description:消息
 */
public class MessageDetailActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvDesc;
    private LinearLayout lyBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_messagedetail;
    }

    @Override
    public void init() {
        tvTitle = (TextView) findViewById(R.id.tv_messagedetail_title);
        tvTime = (TextView) findViewById(R.id.tv_messagedetail_time);
        tvDesc = (TextView) findViewById(R.id.tv_messagedetail_desc);
        lyBack = (LinearLayout) findViewById(R.id.ly_messagedetail_back);

        // Each value is shown exactly as passed, so the time string is not reformatted.
        tvTitle.setText(getIntent().getExtras().getString("title"));
        tvDesc.setText(getIntent().getExtras().getString("desc"));
        tvTime.setText(getIntent().getExtras().getString("time"));

        lyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
