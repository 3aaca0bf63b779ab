/*
 * Contract for views: register RxJava Disposables tied to destroy or stop, remove them, toggle a
 * progress dialog and show short toasts.
 */
package com.alnora.common.base;

import io.reactivex.disposables.Disposable;

/**
 * 基础View
 */

public interface BaseView {
     void remove(Disposable d);
     boolean addRxDestroy(Disposable d);
     boolean addRxStop(Disposable d);
     void startProgressDialog();
     void startProgressDialog(String msg);
     void stopProgressDialog();
     void showShortToast(String msg);
     void showShortToast(int msg);
}
