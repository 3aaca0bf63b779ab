/*
 * Adapts an RxJava Observer so subclasses receive either the emitted value or a display-ready
 * error text; the subscribe and complete callbacks do nothing, so the Disposable is not kept.
 */
package com.alnora.common.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 数据订阅者：成功 _onNext，失败 _onError(提示信息)
 */
public abstract class RxDataScriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        _onError(message(e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * A ServerException with a message shows that message, an IOException shows a fixed network
     * text, and everything else, including a ServerException with a null message, shows the
     * generic retry text.
     */
    static String message(Throwable e) {
        if (e instanceof RxResultHelper.ServerException && e.getMessage() != null) {
            return e.getMessage();
        }
        if (e instanceof java.io.IOException) {
            return "网络不可用";
        }
        return "请求失败，请稍后重试";
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
