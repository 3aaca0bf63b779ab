/*
 * Base activity that registers itself with AppManager in onCreate and unregisters in onDestroy. It
 * implements BaseView by passing loading dialogs to LoadingDialog and messages to Toast. Rx
 * subscriptions are tied to the lifecycle through two CompositeDisposable containers: those passed
 * to addRxStop are disposed on every onStop, and those passed to addRxDestroy are disposed in
 * onDestroy.
 */
package com.alnora.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.alnora.common.utils.AppManager;
import com.alnora.common.utils.statusbar.StatusBarCompat;
import com.alnora.common.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity 基类：加入 AppManager 管理，实现 BaseView（加载框、提示、Rx 订阅管理）
 */
public abstract class CommonActivity extends AppCompatActivity implements BaseView {

    protected Context mContext;

    private final CompositeDisposable destroyDisposables = new CompositeDisposable();
    private final CompositeDisposable stopDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onStop() {
        // clear disposes every stored subscription but leaves the container usable, so
        // subscriptions added again after onStart are disposed at the next onStop.
        stopDisposables.clear();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        destroyDisposables.clear();
        // Cancels any loading dialog started through startProgressDialog before the activity goes
        // away.
        LoadingDialog.cancelDialogForLoading();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 沉浸式状态栏
     */
    public void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    public void remove(Disposable d) {
        // CompositeDisposable.remove also disposes the subscription if that container held it;
        // removing from a container that does not hold it does nothing, so trying both is
        // harmless.
        destroyDisposables.remove(d);
        stopDisposables.remove(d);
    }

    @Override
    public boolean addRxDestroy(Disposable d) {
        return destroyDisposables.add(d);
    }

    @Override
    public boolean addRxStop(Disposable d) {
        return stopDisposables.add(d);
    }

    @Override
    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showShortToast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
