/*
 * Password-reset screen: the user enters an email, and the reset button sends it through
 * ApiUser.resetpssword with this activity as the callback. httpRequestResult then reports the
 * outcome as a dialog or a toast. Both back controls just close the screen.
 */
package com.wellero.dqxt.ui.account.modify;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnora.common.base.CommonActivity;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;
import com.wellero.dqxt.untils.api.ApiUser;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

/**
 * 忘记密码页面
 * 
 */
public class ForgetPasswordActivity extends BaseActivity implements HttpRequestResult, View.OnClickListener {

    private EditText edEmail;
    private Button btnReset;
    private TextView tvBack;
    private LinearLayout lyBack;

    public static void startAction(CommonActivity activity) {
        activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    public void httpRequestResult(Object... arrayOfObject) {
        // The first argument is the Integer result code; codes other than the two reset outcomes
        // are ignored.
        switch ((Integer)arrayOfObject[0]) {
            case HttpRequestResultCode.USER_RESETPASSWORD_SUCCESS:
                AlertDialog.Builder dialog00 = new AlertDialog.Builder(this);
                dialog00.setTitle("提交成功");
                dialog00.setMessage("链接已经发送到您所填写的邮箱地址, 请注意查收");
                dialog00.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            // The empty listener is enough, because the positive button dismisses
                            // the dialog by itself; with setCancelable(false), this button is the
                            // only way to close it.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                dialog00.setCancelable(false);
                dialog00.show();
                break;
            case HttpRequestResultCode.USER_RESETPASSWORD_FAIL:
                Toast.makeText(this, "发送邮件失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void init() {
        edEmail= (EditText) findViewById(R.id.ed_email);
        btnReset = (Button) findViewById(R.id.btn_forget_reset);
        tvBack= (TextView) findViewById(R.id.tv_backtologin);
        lyBack= (LinearLayout) findViewById(R.id.ly_forgetpassword_back);
        // All three controls route to onClick, which tells them apart by view id.
        lyBack.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        btnReset.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Both the back layout and the back-to-login text just finish this activity, returning
            // to whatever screen opened it.
            case R.id.ly_forgetpassword_back:
                //返回
                finish();
                break;
            case R.id.btn_forget_reset: //重置
                String email=edEmail.getText().toString();
                // Only an empty string is rejected; input made only of spaces is still sent to the
                // server.
                if (!email.equals("")) {
                    ApiUser.resetpssword(email,this);
                }else{
                    //邮箱地址不能为空
                    Toast.makeText(this, "邮箱地址不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_backtologin:
                //去登录
                finish();
                break;
        }
    }
}
