/*
 * Sends a MaturityClac result to the server as a comma-joined answer string, the score, the level
 * and JSON of the dimension scores. On success it opens the report for the returned id and closes
 * the test screen. A failure closes the progress dialog, shows a toast and leaves the test open.
 */
package com.wellero.dqxt.ui.maturity.presenter;

import android.text.TextUtils;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.net.service.MaturityService;
import com.wellero.dqxt.ui.maturity.kotlin.MaturityResultActivity;
import com.wellero.dqxt.ui.maturity.kotlin.MaturityTestActivity;
import com.wellero.dqxt.ui.maturity.util.MaturityClac;

import javax.inject.Inject;

/**
 * 提交成熟度测评得分，成功后打开测评报告
 */
public class MaturityTestPresenter implements BasePresenter {

    private MaturityTestActivity mView;
    private MaturityService mService;

    @Inject
    public MaturityTestPresenter(MaturityTestActivity view, MaturityService service) {
        this.mView = view;
        this.mService = service;
    }

    public void submit(MaturityClac.Result result) {
        // For example, answers [2, 4, 1] are sent as "2,4,1"; the dimension JSON keeps the map's
        // insertion order because the map is a LinkedHashMap.
        mService.submitMaturity(TextUtils.join(",", result.getAnswers()), result.getScore(), result.getLevel(),
                gson.toJson(result.getDimensions()))
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<Integer>() {
                    @Override
                    protected void _onNext(Integer id) {
                        mView.stopProgressDialog();
                        MaturityResultActivity.Companion.startAction(mView, id);
                        mView.finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopProgressDialog();
                        mView.showShortToast(message);
                    }
                });
    }
}
