/*
 * Shows one group member's unit, phone, email and picture from extras that
 * TrainGroupMemberActivity fills, with the member's name as the toolbar title. Tapping the phone
 * row asks for confirmation and then calls the number. Tapping the email row opens a chooser of
 * mail apps addressed to that email. The phone row checks its text when tapped, but the email
 * handler is attached only if the email text is non-empty when init runs. The picture loads only
 * when a non-empty link was passed.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.ui.view.common.CircleImageView;
import com.wellero.dqxt.untils.Session;

public class TrainMemberDetailActivity extends MVPBaseActivity {

    private TextView tvUnit;
    private TextView tvPhone;
    private TextView tvEmail;
    private LinearLayout lyPhone;
    private CircleImageView imgHeader;
    private LinearLayout lyEmail;
    private ToolBarBuilder mToolBarBuilder;

    @Override
    protected void initInjector() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trainmemberdetail;
    }

    @Override
    public void init() {
        // The title set here is replaced by the member's name once the extras are read further
        // down.
        mToolBarBuilder = new ToolBarBuilder(this)
                .setTitle(R.string.txt_name)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        tvUnit = (TextView) findViewById(R.id.tv_trainmemberdetail_unit);
        tvPhone = (TextView) findViewById(R.id.tv_trainmemberdetail_phone);
        tvEmail = (TextView) findViewById(R.id.tv_trainmemberdetail_email);
        lyPhone = (LinearLayout) findViewById(R.id.ly_trainmemberdetail_phone);
        imgHeader = (CircleImageView) findViewById(R.id.img_trainmemberdetail_userheader);
        lyEmail = (LinearLayout) findViewById(R.id.ly_trainmemberdetail_email);


        lyPhone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The number is read when the row is tapped; if it is empty, the tap is ignored
                // and no dialog opens.
                if (!tvPhone.getText().toString().equals("")) {
                    new AlertDialog.Builder(TrainMemberDetailActivity.this)
                            .setTitle("拨打电话")
                            .setMessage("是否拨打" + getIntent().getExtras().getString("name") + "的电话")
                            .setPositiveButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                        }
                                    }
                            )
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // ACTION_CALL dials at once without showing the
                                            // dialer, which needs the CALL_PHONE permission
                                            // granted at run time. Without it, startActivity
                                            // throws a SecurityException, and the dialer is
                                            // opened with the number instead.
                                            Intent intent = new Intent(
                                                    Intent.ACTION_CALL, Uri
                                                    .parse("tel:"
                                                            + tvPhone
                                                            .getText()
                                                            .toString()));
                                            try {
                                                startActivity(intent);
                                            } catch (SecurityException e) {
                                                startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
                                            }
                                        }
                                    })
                            .setCancelable(false)
                            .show();

                }
            }
        });
        // Every extra read below needs getExtras() to be non-null; these keys are the ones
        // TrainGroupMemberActivity puts.
        mToolBarBuilder.setTitle(getIntent().getExtras().getString("name"));
        tvUnit.setText(getIntent().getExtras().getString("unit"));
        tvPhone.setText(getIntent().getExtras().getString("phone"));
        tvEmail.setText(getIntent().getExtras().getString("email"));
        // Checked once here: if the email is empty now, the row never gets a click handler, even
        // if the text changes later.
        if (!tvEmail.getText().equals("")) {
            lyEmail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String email = (String) tvEmail.getText();
                    //指定发送内容的uri
                    Uri uri = Uri.parse("mailto:" + email);
                    //创建Intent.ACTION_SENDTO动作的意图
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    // The same address is used as the mailto recipient and as the CC entry, with a
                    // fixed subject and body.
                    intent.putExtra(Intent.EXTRA_CC, email); // 抄送人
                    intent.putExtra(Intent.EXTRA_SUBJECT, "这是邮件的主题部分"); // 主题
                    intent.putExtra(Intent.EXTRA_TEXT, "这是邮件的正文部分"); // 正文
                    // ACTION_SENDTO with a mailto URI limits the choices to apps that handle
                    // mailto, and createChooser lets the user pick one each time.
                    startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
                }
            });
        }
        // For a link L, the loaded URL is L followed by "?" and the Session number, so the full
        // URL differs whenever that number does.
        if (!getIntent().getExtras().getString("headerimg").equals("")) {//头像显示
            ImageLoaderUtils.display(mContext, imgHeader, getIntent().getExtras().getString("headerimg")
                    + "?" + Session.initialize().getRandomnum());
        }
    }

}
