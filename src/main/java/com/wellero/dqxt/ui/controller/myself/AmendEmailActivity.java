/*
 * Changes the user's email. Save checks that the field is non-empty and passes Session.isEmailNO,
 * then sends the update through ApiUser.updatainfo. Success toasts and writes the new email into
 * the session user info, and failure toasts the server's message.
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

public class AmendEmailActivity extends BaseActivity implements HttpRequestResult{
	private LinearLayout lyBack;
	private TextView tvSave;
	private EditText edtEmail;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_amendemail;
	}

	@Override
	public void init() {
		lyBack=(LinearLayout) findViewById(R.id.ly_amendemail_back);
		tvSave=(TextView) findViewById(R.id.tv_amendemail_save);
		edtEmail=(EditText) findViewById(R.id.edt_amendemail_email);
		
		lyBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		tvSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The empty check comes first so a blank field gets its own prompt instead of the
				// format error.
				if(edtEmail.getText().toString().equals("")){
					DqxtToast.setToast(getApplicationContext(), "请输入邮箱地址");
				}else if(!Session.isEmailNO(edtEmail.getText().toString())){
					DqxtToast.setToast(getApplicationContext(), "请输入正确的邮箱地址");
				}else{
					saveEmail(edtEmail.getText().toString());
				}
			}
		});
	}
	
	/**
	 * 保存邮箱
	 */
	private void saveEmail(String newphone){
		// This screen sends 2 as the first argument together with the new address.
		ApiUser.updatainfo(2, newphone, this);
	}
	
    @Override
    public void httpRequestResult(Object... objects) {
        switch (((int) objects[0])) {
            case HttpRequestResultCode.USER_UPDATAINFO_SUCCESS:
            	DqxtToast.setToast(getApplicationContext(), "邮箱修改成功");
            	// The session's cached email changes only after the server reports success, and it
            	// is read again from the field at that moment.
            	Session.initialize().userInfo.getUserinfo().setEmail(edtEmail.getText().toString());
            	break;
            case HttpRequestResultCode.USER_UPDATAINFO_FAIL:
                // On failure objects[1] carries the message text shown to the user.
                DqxtToast.setToast(getApplicationContext(), (String) objects[1]);
                break;
        }
    }
}
