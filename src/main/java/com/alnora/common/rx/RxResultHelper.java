/*
 * Composes request streams: handleResult unwraps ResponseInfo into its body and turns server
 * failures into ServerException, while io_main only runs the work on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.alnora.common.rx;

import com.alnora.common.imgsel.ResponseInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换与返回结果处理
 */
public class RxResultHelper {

    /**
     * 取出 body，失败时以服务器的 msg 报错
     */
    public static <T> ObservableTransformer<ResponseInfo<T>, T> handleResult() {
        return upstream -> upstream
                .flatMap(info -> {
                    // A success with a body emits the body; a success with a null body completes
                    // empty, so a subscriber's _onNext never runs; any failure errors with the
                    // server msg, which RxDataScriber.message then shows.
                    if (info.isSuccess() && info.getBody() != null) {
                        return Observable.just(info.getBody());
                    }
                    if (info.isSuccess()) {
                        return Observable.<T>empty();
                    }
                    return Observable.<T>error(new ServerException(info.getMsg()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer io_main() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 服务器返回失败
     */
    public static class ServerException extends Exception {
        public ServerException(String msg) {
            super(msg);
        }
    }
}
