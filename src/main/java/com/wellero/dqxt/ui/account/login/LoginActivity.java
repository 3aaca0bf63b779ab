/*
 * Login screen where text changes in the account and password fields decide whether the login
 * button is enabled. A click checks connectivity and hands off to the presenter, and the outcome
 * comes back as a LoginEvent over EventBus that either opens MainActivity or shows the error
 * message. At init it may also show an update prompt built from an UpdateModel passed in the
 * launch extras. Timing tags are recorded on one shared time monitor across onCreate, onStart,
 * login and onDestroy.
 */
package com.wellero.dqxt.ui.account.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.utils.AppManager;
import com.alnora.common.utils.KeyBoardUtil;
import com.alnora.common.utils.NetWorkUtils;
import com.alnora.common.utils.PrefUtils;
import com.alnora.common.utils.badger.BadgeUtil;
import com.alnora.common.widget.CustomDialog;
import com.alnora.common.widget.EditTextWithDelete;
import com.alnora.common.widget.SingleTitleCustomDialog;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.event.LoginEvent;
import com.wellero.dqxt.entity.model.UpdateModel;
import com.wellero.dqxt.injector.components.DaggerLoginComponent;
import com.wellero.dqxt.injector.modules.activity.LoginModule;
import com.wellero.dqxt.ui.account.modify.ForgetPasswordActivity;
import com.wellero.dqxt.ui.account.presenter.LoginPresenter;
import com.wellero.dqxt.ui.account.regist.RegistActivity;
import com.wellero.dqxt.ui.main.MainActivity;
import com.wellero.dqxt.untils.Session;
import com.wellero.dqxt.untils.UpDateUtil;
import com.wellero.dqxt.untils.timemonitor.TimeMonitorManager;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends MVPBaseActivity<LoginPresenter> {

    @BindView(R.id.edt_account)
    EditTextWithDelete edtAccount;
    @BindView(R.id.edt_password)
    EditTextWithDelete edtPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private UpdateModel updateModel;//更新信息


    /**
     * Opens the login screen, then asks AppManager to finish every activity except LoginActivity,
     * so the caller is closed too.
     */
    public static void startAction(CommonActivity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        AppManager.getAppManager().finishAllExceptActivity(LoginActivity.class);
    }

    /**
     * Same as above, but forwards the bundle as extras; init() reads an UpdateModel from its
     * "update" key.
     */
    public static void startAction(Bundle bundle, CommonActivity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        AppManager.getAppManager().finishAllExceptActivity(LoginActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void init() {
        SetTranslanteBar();
        BadgeUtil.resetBadgeCount(this);
        // textChanges emits the current text as soon as it is subscribed, so combineLatest yields
        // an initial enabled state without waiting for typing.
        Observable<CharSequence> observableAccount = RxTextView.textChanges(edtAccount);
        Observable<CharSequence> observablePassword = RxTextView.textChanges(edtPassword);

        //用户名和密码是合法时才被使能按钮
        Observable.combineLatest(observableAccount, observablePassword,
                (charSequence, charSequence2) ->
                        mPresenter == null ?
                                false :
                                mPresenter.isVaildAccount(edtAccount.getText().toString())
                                        && mPresenter.isVaildPassword(edtPassword.getText().toString()))
                .subscribe(enable -> btnLogin.setEnabled(enable));
        // Restoring the saved credentials after the subscription fires textChanges again, so the
        // button state reflects the prefilled values.
        edtAccount.setText(PrefUtils.getString(this, "account", null));
        edtPassword.setText(PrefUtils.getString(this, "password", null));

        if (getIntent().getExtras() != null)
            updateModel = getIntent().getExtras().getParcelable("update");
        // The prompt is considered only when an UpdateModel was passed and its result is non-zero;
        // judgeUpdate then also requires notifyType above 1.
        if (null != updateModel ) {
            if(updateModel.getResult() != 0) {
                judgeUpdate();
            }
        }
        KeyBoardUtil.hideKeybordWithViewid(R.id.ly_all, LoginActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The button state is recomputed on return to the screen, using the same rule as the
        // combineLatest in init().
        btnLogin.setEnabled(mPresenter.isVaildAccount(edtAccount.getText().toString())
                        && mPresenter.isVaildPassword(edtPassword.getText().toString()));
    }

    private void judgeUpdate() {
        if (updateModel.getNotifyType() > 1) {
            versionupdate();
        }
    }
    /**
     * Builds a non-cancelable update dialog whose cancel button depends on notifyType. With 2,
     * cancel marks this update as ignored; with 4, cancel is hidden so the user can only update;
     * other values above 1 just dismiss.
     */
    private void versionupdate(){
        // 版本更新信息提示,判断所需更新方式
        AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.CustomDialog).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window win = alertDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setAttributes(lp);
        // The custom layout is set on the dialog window after show(), and the views below are
        // looked up in that window.
        win.setContentView(R.layout.layout_dialog_update);

        TextView tvDesc = (TextView) win.findViewById(R.id.dialog_updata_content);
        TextView tvVersion = (TextView) win.findViewById(R.id.dialog_updata_version_code);
        LinearLayout tvOk = (LinearLayout) win.findViewById(R.id.dialog_updata_ok_btn);
        LinearLayout tvBack = (LinearLayout) win.findViewById(R.id.dialog_updata_cancel_btn);
        tvDesc.setText(updateModel.getSM_UPDATEINFO());
        tvVersion.setText("v" + updateModel.getSM_VERSION_USERSHOW());
        tvOk.setOnClickListener(view -> {
            // Store type 1 sends the user to a market using the download URL; any other value runs
            // the in-app update with the whole model.
            if (1 == updateModel.getST_ANDROIDSTORETYPE()) {
                UpDateUtil.downMarket(updateModel.getSPTS_DOWNLOADURL(), mContext);
            } else {
              UpDateUtil.doUpdate(mContext, updateModel);
            }
            alertDialog.dismiss();
        });
        if(4 == updateModel.getNotifyType()){
            tvBack.setVisibility(View.GONE);
        }
        tvBack.setOnClickListener(view -> {
            if(2 ==  updateModel.getNotifyType()) {
                UpDateUtil.setUpdateIgnore(mContext,updateModel);
            }
            alertDialog.dismiss();
        });
    }
    @Override
    protected void initInjector() {
        DaggerLoginComponent.builder()
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so the check avoids registering
        // twice. Unregistering happens only in onDestroy, so events still arrive while the screen
        // is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TimeMonitorManager.Companion.getInstance().getTimeMonitor(5).recodingTimeTag("Login_start");
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        TimeMonitorManager.Companion.getInstance().getTimeMonitor(5).recodingTimeTag("Login_Destory");
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        // The progress dialog is closed on both success and failure.
        stopProgressDialog();
        TimeMonitorManager.Companion.getInstance().getTimeMonitor(5).recodingTimeTag("login_loginevent");
        if (loginEvent.isSuccess()) {
            // A success event navigates only when Session holds both userInfo and user; otherwise
            // nothing happens.
            if (null != Session.initialize().userInfo && null != Session.initialize().user) {
                MainActivity.startAction(this);
            }
        } else {
            // An empty message suppresses the error dialog.
            if (!"".equals(loginEvent.getMsg())) {
                SingleTitleCustomDialog.Builder dialog = new SingleTitleCustomDialog.Builder(mContext, R.style.CustomDialog);

                dialog.setTitle(loginEvent.getMsg())
                        .setPositiveButton("确定", v -> dialog.dismiss())
                        .create();
                dialog.show();
            }
        }
    }

    public String getAccount() {
        // The account is trimmed, but the password is returned as typed, so spaces in a password
        // are kept.
        return edtAccount.getText().toString().trim();
    }

    public String getPassword() {
        return edtPassword.getText().toString();
    }

    @OnClick(R.id.btn_login)
    public void doLogin() {
        // When offline, the presenter is not called and a dialog offering the airplane-mode
        // settings screen is shown instead.
        if (!NetWorkUtils.isNetConnected(this)) {
            showNetworkUnavailabelDialog();
        } else {
            TimeMonitorManager.Companion.getInstance().getTimeMonitor(5).recodingTimeTag("login_login");
            mPresenter.checkLogin();
        }

    }

    private void showNetworkUnavailabelDialog() {
        CustomDialog.Builder dialog = new CustomDialog.Builder(mContext, R.style.CustomDialog);

        dialog.setTitle(R.string.the_current_network)
                .setPositiveButton(R.string.btn_setting, v -> {
                    Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                    startActivity(intent);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.btn_cancel, v -> dialog.dismiss())
                .create();
        dialog.show();
    }

    @OnClick(R.id.btn_forget_password)
    public void doSetPassword() {
        ForgetPasswordActivity.startAction(this);
    }

    @OnClick(R.id.tv_rigist)
    public void toRegist() {
        RegistActivity.startAction(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The monitor is reset and started before super.onCreate, so the login_create tag measures
        // the time spent inside it. onStart, the login click, the login event and onDestroy add
        // further tags to the same monitor.
        TimeMonitorManager.Companion.getInstance().resetTimeMonitor(5);
        TimeMonitorManager.Companion.getInstance().getTimeMonitor(5).startMoniter();
        super.onCreate(savedInstanceState);
        TimeMonitorManager.Companion.getInstance().getTimeMonitor(5).recodingTimeTag("login_create");
    }
}
