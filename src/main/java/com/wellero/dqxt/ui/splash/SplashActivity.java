/*
 * Launch screen that starts an update check and moves to login when the check reports back through
 * EventBus or after three seconds, whichever comes first. toLogin is the single exit. It cancels
 * the pending timer, passes the session's update model as "update", opens login and finishes. Both
 * paths can reach it, so the isFinishing check stops a second call from opening login twice.
 */
package com.wellero.dqxt.ui.splash;

import android.os.Bundle;
import android.os.Handler;

import com.alnora.common.base.CommonActivity;
import com.wellero.dqxt.entity.event.CheckUpdateEvent;
import com.wellero.dqxt.helper.UpdateManager;
import com.wellero.dqxt.ui.account.login.LoginActivity;
import com.wellero.dqxt.untils.Session;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页：检查更新后进入登录页（更新信息随 "update" 传入）
 */
public class SplashActivity extends CommonActivity {

    private final Handler handler = new Handler();
    private final Runnable toLogin = () -> toLogin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the check starts so an early result event is not missed.
        EventBus.getDefault().register(this);
        UpdateManager.getInstance().checkUpdate();
        // 更新检查迟迟没有结果时，等待片刻后直接进入
        handler.postDelayed(toLogin, 3000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckUpdate(CheckUpdateEvent event) {
        toLogin();
    }

    private void toLogin() {
        if (isFinishing()) {
            return;
        }
        // Cancels the timer when the event arrived first, so it can't fire again later.
        handler.removeCallbacks(toLogin);
        Bundle bundle = new Bundle();
        bundle.putParcelable("update", Session.initialize().updateModel);
        LoginActivity.startAction(bundle, this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so it can't fire after the screen is gone, for example when the user
        // backs out during the wait.
        handler.removeCallbacks(toLogin);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
