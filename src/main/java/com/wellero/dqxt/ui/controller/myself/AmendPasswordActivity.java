/*
 * Checks the old, new and confirmed passwords locally, then sends the old and new ones through
 * ApiMobileUser.amendPassword. On success it clears the stored preferences, opens LoginActivity
 * and closes every other activity it can reach, so the user has to sign in again. On failure only
 * the server's message is shown.
 */
package com.wellero.dqxt.ui.controller.myself;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnora.common.utils.AppManager;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;
import com.wellero.dqxt.base.Config;
import com.wellero.dqxt.test.DqxtToast;
import com.wellero.dqxt.ui.account.login.LoginActivity;
import com.wellero.dqxt.untils.Session;
import com.wellero.dqxt.untils.api.ApiMobileUser;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

public class AmendPasswordActivity extends BaseActivity implements View.OnClickListener,HttpRequestResult{
    private LinearLayout lyBack;
    private EditText edtOldPassword,edtNewPassword,edtNewPasswordSure;
    private TextView tvSave;
    @Override
    public int getLayoutId() {
        return R.layout.activity_amendpassword;
    }

    @Override
    public void init() {
        lyBack=(LinearLayout)findViewById(R.id.ly_amendpassword_back);
        edtOldPassword=(EditText)findViewById(R.id.edt_amendpassword_oldpassword);
        edtNewPassword=(EditText)findViewById(R.id.edt_amendpassword_newpassword);
        edtNewPasswordSure=(EditText)findViewById(R.id.edt_amendpassword_newpasswordsure);
        tvSave=(TextView)findViewById(R.id.tv_amendpassword_save);

        tvSave.setOnClickListener(this);
        lyBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ly_amendpassword_back:
                finish();
                break;
            case R.id.tv_amendpassword_save://修改密码
                savePassword();
                break;
            default:
                break;
        }
    }

    /**
     * 保存所填密码
     */
    private void savePassword(){
        String info = "";
        // The checks run in order and only the first failure is reported; for example, old "a",
        // new "b", confirm "c" passes the first two and yields the mismatch message.
        if (edtOldPassword.getText().toString() == null||edtOldPassword.getText().toString().equals("")) {
            info = "请输入旧密码";
        } else if (edtNewPassword.getText().toString() == null||edtNewPassword.getText().toString().equals("")) {
            info = "请输入新密码";
        } else if (!edtNewPassword.getText().toString().equals(edtNewPasswordSure.getText().toString())) {
            info = "确认密码不一致";
        }
        // An empty info means every check passed.
        if (!info.equals("")) {
            DqxtToast.setToast(getApplicationContext(), info);
        } else {
            ApiMobileUser.amendPassword(edtOldPassword.getText().toString(),edtNewPassword.getText().toString(),this);
        }
    }
    /**
     * 请求返回结果
     */
    @Override
    public void httpRequestResult(Object... params) {
        switch ((int)params[0]){
            case HttpRequestResultCode.MOBILEUSER_AMENDPASSWORD_SUCCESS:
                //修改成功，退出登录，重新登陆
                DqxtToast.setToast(getApplicationContext(),"密码修改成功");
                // Login is started before this screen and the tracked activities are finished, so
                // the task always keeps a foreground activity.
                Intent intent=new Intent(this, LoginActivity.class);
                // Clearing the whole SharedPreferences file removes any stored sign-in data along
                // with every other saved setting.
                SharedPreferences.Editor editor= Session.initialize().sp.edit();
                editor.clear();
                editor.commit();
                startActivity(intent);
                finish();
                // Closes the activities kept in Config.listActivity, then asks AppManager to close
                // all those it tracks except LoginActivity, so one list catches what the other
                // lacks.
                for (int i=0;i<Config.listActivity.size();i++){
                    Config.listActivity.get(i).finish();
                }
                AppManager.getAppManager().finishAllExceptActivity(LoginActivity.class);
                break;
            case HttpRequestResultCode.MOBILEUSER_AMENDPASSWORD_FAIL:
                DqxtToast.setToast(getApplicationContext(),(String)params[1]);
                break;
            default:
                break;
        }
    }
}
