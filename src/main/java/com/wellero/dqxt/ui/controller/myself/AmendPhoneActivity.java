/*
 * Lets the user enter a new mobile number, checks that it is not empty and that Session.isMobileNO
 * accepts it, then sends it through ApiUser.updatainfo. On success only userInfo's mobile field in
 * Session is updated, with the text read from the edit box.
 */
package com.wellero.dqxt.ui.controller.myself;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.base.BaseActivity;
import com.wellero.dqxt.test.DqxtToast;
import com.wellero.dqxt.untils.Session;
import com.wellero.dqxt.untils.api.ApiUser;
import com.wellero.dqxt.untils.api.HttpRequestResult;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

public class AmendPhoneActivity extends BaseActivity implements HttpRequestResult{
    private LinearLayout lyBack;
    private TextView tvSave;
    private EditText edtPhone;
    @Override
    public int getLayoutId() {
        return R.layout.activity_amendphone;
    }

    @Override
    public void init() {
        lyBack=(LinearLayout)findViewById(R.id.ly_amendphone_back);
        tvSave=(TextView)findViewById(R.id.tv_amendphone_save);
        edtPhone=(EditText)findViewById(R.id.edt_amendphone_phone);
        lyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and a bad format get different messages; only input that passes both
                // checks is sent.
                if(edtPhone.getText().toString().equals("")){
                    DqxtToast.setToast(getApplicationContext(),"请输入手机号码");
                }else{
                    if(!Session.isMobileNO(edtPhone.getText().toString())){
                        DqxtToast.setToast(getApplicationContext(),"请输入正确的手机号码");
                    }else{
                        savePhone(edtPhone.getText().toString());
                    }
                }
            }
        });
    }
    /**
     * 保存要修改的手机号码
     * @param mobile
     */
    private void savePhone(String mobile){
        // Same update call as the name and sex changes, with 3 as the first argument.
        ApiUser.updatainfo(3,mobile,this);
    }
    /**
     * 请求返回结果
     */
    @Override
    public void httpRequestResult(Object... params) {
        switch ((int)params[0]){
            case HttpRequestResultCode.USER_UPDATAINFO_SUCCESS://修改手机号码成功
                DqxtToast.setToast(getApplicationContext(),"手机号修改成功");
                // Unlike the name change, only the userInfo copy is updated; no user field is
                // changed here.
                Session.initialize().userInfo.getUserinfo().setMobile(edtPhone.getText().toString());
                break;
            case HttpRequestResultCode.USER_UPDATAINFO_FAIL://修改手机号码失败
                DqxtToast.setToast(getApplicationContext(),(String)params[1]);
                break;
            default:
                break;
        }
    }
}
