/*
 * Observer for ResponseInfo results that turns both server replies and stream errors into one
 * message string, routed by the reply's success flag.
 */
package com.alnora.common.rx;

import com.alnora.common.imgsel.ResponseInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 只关心提示信息的订阅者：成功 _onNext(msg)，失败 _onError(msg)
 */
public abstract class RxMessageScriber implements Observer<ResponseInfo> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseInfo info) {
        // A failed reply arrives through onNext, not onError, so it is passed to _onError here
        // with the server's own message.
        if (info.isSuccess()) {
            _onNext(info.getMsg());
        } else {
            _onError(info.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        _onError(RxDataScriber.message(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void _onNext(String message);

    protected abstract void _onError(String message);
}
