/*
 * Registration screen: sendCode asks the server to text a code to the entered phone, and regist
 * checks that code before setPassword stores the password. Both requests go through an
 * AccountModel built in initInjector. A single progress dialog spans the code check and the
 * password step, and it is closed on whichever branch ends the chain.
 */
package com.wellero.dqxt.ui.account.regist;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxMessageScriber;
import com.alnora.common.rx.RxResultHelper;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.net.model.AccountModel;
import com.wellero.dqxt.net.service.AccountService;
import com.wellero.dqxt.untils.Session;

/**
 * 注册：手机号收取验证码，验证后设置密码
 */
public class RegistActivity extends MVPBaseActivity<BasePresenter> {

    private EditText edtPhone;
    private EditText edtCode;
    private EditText edtPassword;
    /**
     * Built by hand in initInjector rather than injected; every request on this screen uses it.
     */
    private AccountModel accountModel;

    /**
     * Plain launch with no extras; this screen reads nothing from its Intent.
     */
    public static void startAction(CommonActivity activity) {
        activity.startActivity(new Intent(activity, RegistActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_regist;
    }

    @Override
    protected void initInjector() {
        accountModel = new AccountModel(Api.getApi(ApiType.DOMAIN, AccountService.class));
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.regist)
                .setNavigationIcon(R.drawable.ic_back)
                .setNavigationOnClickListener(v -> finish());
        edtPhone = (EditText) findViewById(R.id.edt_regist_phone);
        edtCode = (EditText) findViewById(R.id.edt_regist_code);
        edtPassword = (EditText) findViewById(R.id.edt_regist_password);
        // The handlers are wired only after the fields above are found, since both read them.
        findViewById(R.id.btn_regist_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_regist).setOnClickListener(v -> regist());
    }

    private void sendCode() {
        String phone = edtPhone.getText().toString().trim();
        // The number is checked locally first, so an invalid one never reaches the server.
        if (!Session.isMobileNO(phone)) {
            showShortToast(getString(R.string.regist_phone_error));
            return;
        }
        // Success shows a fixed toast; on error, the message from _onError is shown as is.
        accountModel.sendSMS(phone)
                .compose(RxResultHelper.<String>io_main())
                .subscribe(new RxMessageScriber() {
                    @Override
                    protected void _onNext(String message) {
                        showShortToast(getString(R.string.regist_code_sent));
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }

    private void regist() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        // Not trimmed, unlike phone and code, so spaces count toward the six-character minimum.
        String password = edtPassword.getText().toString();
        // Only the first failing check is reported; for example, a valid phone, an empty code and
        // a three-character password show just the empty-code toast.
        if (!Session.isMobileNO(phone)) {
            showShortToast(getString(R.string.regist_phone_error));
        } else if (TextUtils.isEmpty(code)) {
            showShortToast(getString(R.string.regist_code_empty));
        } else if (password.length() < 6) {
            showShortToast(getString(R.string.regist_password_short));
        } else {
            // Opened here and closed only in the final success branch or either error branch, so
            // it stays up through both requests.
            startProgressDialog();
            accountModel.checkVercode(phone, code)
                    .compose(RxResultHelper.<String>io_main())
                    .subscribe(new RxMessageScriber() {
                        @Override
                        protected void _onNext(String message) {
                            // The password is set only after the code passes, using the phone and
                            // password captured before the check.
                            setPassword(phone, password);
                        }

                        @Override
                        protected void _onError(String message) {
                            stopProgressDialog();
                            showShortToast(message);
                        }
                    });
        }
    }

    private void setPassword(String phone, String password) {
        // Registration finishes by calling forgetPassword with the verified phone and the new
        // password.
        accountModel.forgetPassword(phone, password)
                .compose(RxResultHelper.<String>io_main())
                .subscribe(new RxMessageScriber() {
                    @Override
                    protected void _onNext(String message) {
                        stopProgressDialog();
                        showShortToast(getString(R.string.regist_success));
                        finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        stopProgressDialog();
                        showShortToast(message);
                    }
                });
    }
}
