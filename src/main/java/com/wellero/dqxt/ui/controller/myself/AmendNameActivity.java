/*
 * Lets the user enter a new name, rejects an empty entry, and sends it through ApiUser.updatainfo.
 * On success it copies the text into both Session user objects; AmendInfoActivity then shows the
 * new name when this screen returns.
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

public class AmendNameActivity extends BaseActivity implements HttpRequestResult {
    private LinearLayout lyBack;
    private TextView tvSave;
    private EditText edtName;
    @Override
    public int getLayoutId() {
        return R.layout.activity_amendname;
    }

    @Override
    public void init() {
        lyBack=(LinearLayout)findViewById(R.id.ly_amendname_back);
        tvSave=(TextView)findViewById(R.id.tv_amendname_save);
        edtName=(EditText)findViewById(R.id.edt_amendname_name);

        lyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact empty string is rejected; a name of spaces is sent as is.
                if(edtName.getText().toString().equals("")){
                    DqxtToast.setToast(getApplicationContext(),"请输入姓名");
                }else{
                    saveName(edtName.getText().toString());
                }
            }
        });

    }
    /**
     * 保存要修改的姓名
     * @param newname
     */
    private void saveName(String newname){
        // Same update call as the sex and phone changes, with 4 as the first argument.
        ApiUser.updatainfo(4,newname,this);
    }
    /**
     * 请求返回结果
     */
    @Override
    public void httpRequestResult(Object... params) {
        switch ((int)params[0]){
            case HttpRequestResultCode.USER_UPDATAINFO_SUCCESS://修改姓名成功
                DqxtToast.setToast(getApplicationContext(),"姓名修改成功");
                // Reads the edit box at callback time rather than the value that was sent; both
                // Session objects are updated because AmendInfoActivity reads user while its
                // initial label came from userInfo.
                Session.initialize().user.setUsername(edtName.getText().toString());
                Session.initialize().userInfo.getUserinfo().setUsrname(edtName.getText().toString());
                break;
            case HttpRequestResultCode.USER_UPDATAINFO_FAIL://修改姓名失败
                DqxtToast.setToast(getApplicationContext(),(String)params[1]);
                break;
            default:
                break;
        }
    }
}
