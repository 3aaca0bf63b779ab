/*
 * Sends the training summary the user wrote and, on success, closes the activity with a result.
 * Nothing is requested at construction. The activity calls submitSummary when the user submits.
 */
package com.wellero.dqxt.ui.controller.home.train.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.ResponseBodyModel;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OSubSummarizeActivity;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 提交培训总结，成功后告诉详情页（subsummarize 为 true）并关闭
 */
public class TrainO2OSubSummarizePresenter implements BasePresenter {

    private TrainO2OSubSummarizeActivity mView;
    StudentModel studentModel;

    @Inject
    public TrainO2OSubSummarizePresenter(TrainO2OSubSummarizeActivity view, StudentModel model) {
        mView = view;
        this.studentModel = model;
    }

    /**
     * Posts the content under the given training id with the session's base params and user id.
     * The server message is shown on every reply.
     */
    public void submitSummary(String content, int tpid) {
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "submitSummary");
        params.put("tpid", tpid);
        params.put("content", content);
        params.put("userid", Session.initialize().user.getUserid());
        studentModel.submitSummary(params)
                .compose(RxResultHelper.<ResponseBodyModel>io_main())
                .subscribe(new RxDataScriber<ResponseBodyModel>() {
                    @Override
                    protected void _onNext(ResponseBodyModel responseBodyModel) {
                        mView.showShortToast(responseBodyModel.getMsg());
                        // A null success flag counts as failure, leaving the activity open with
                        // the user's text so they can send again.
                        if (responseBodyModel.getSuccess() != null && responseBodyModel.getSuccess()) {
                            Intent intent = new Intent();
                            Bundle bl = new Bundle();
                            bl.putBoolean("subsummarize", true);
                            intent.putExtras(bl);
                            // The caller receives result code 1002 with the extra "subsummarize"
                            // set to true. Changing either one means changing the receiving side
                            // too.
                            mView.setResult(1002, intent);
                            mView.finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }
}
