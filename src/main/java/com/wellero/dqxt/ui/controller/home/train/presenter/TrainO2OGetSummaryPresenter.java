/*
 * Fetches the current user's summary for one training and writes its content and time into the
 * activity's two text views. The constructor reads the training id from the activity and starts
 * the request at once. The activity must therefore already have its tpid and bound views when this
 * presenter is built.
 */
package com.wellero.dqxt.ui.controller.home.train.presenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.ResponseBodyModel;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OGetSummaryActivity;
import com.wellero.dqxt.ui.model.traino2o.TrainO2OSummaryModel;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 查看自己的培训总结：内容和提交时间
 */
public class TrainO2OGetSummaryPresenter implements BasePresenter {

    private TrainO2OGetSummaryActivity mView;
    StudentModel studentModel;

    @Inject
    public TrainO2OGetSummaryPresenter(TrainO2OGetSummaryActivity view, StudentModel model) {
        mView = view;
        this.studentModel = model;
        getSummary(view.getTpid());
    }

    private void getSummary(int tpid) {
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "getSummary");
        params.put("tpid", tpid);
        params.put("userid", Session.initialize().user.getUserid());
        studentModel.getSummary(params)
                .compose(RxResultHelper.<ResponseBodyModel>io_main())
                .subscribe(new RxDataScriber<ResponseBodyModel>() {
                    @Override
                    protected void _onNext(ResponseBodyModel responseBodyModel) {
                        // A missing body is treated as no summary: only the server message is
                        // shown, and the views keep whatever text they had.
                        if (responseBodyModel.getBody() == null) {
                            mView.showShortToast(responseBodyModel.getMsg());
                            return;
                        }
                        // The body is mapped to TrainO2OSummaryModel with gson, so the reply's
                        // field names must match the model's.
                        TrainO2OSummaryModel summary = gson.fromJson(responseBodyModel.getBody(), TrainO2OSummaryModel.class);
                        mView.tvContent.setText(summary.getContent());
                        mView.tvTime.setText(summary.getTime());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }
}
