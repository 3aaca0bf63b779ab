/*
 * Loads one task's detail for TaskDetailActivity. getTaskDetail builds the request parameters from
 * the session plus the command and task id, calls PlanctModel, parses the JSON body with Gson and
 * hands the result back to the activity, which also owns the progress dialog the call closes.
 */
package com.wellero.dqxt.ui.controller.home.groupaplan.presenter;

import com.google.gson.Gson;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.PlanTalkDetailModel;
import com.wellero.dqxt.entity.model.ResponseBodyModel;
import com.wellero.dqxt.net.model.PlanctModel;
import com.wellero.dqxt.ui.controller.home.groupaplan.TaskDetailActivity;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 描述：任务详情
 */
public class TaskDetailPresenter implements BasePresenter {

    private TaskDetailActivity mView;
    PlanctModel planctModel;
    /**
     * Kept across calls, so keys from an earlier request stay in the map unless they are
     * overwritten.
     */
    private HashMap<String, Object> params = new HashMap<>();
    private Gson mGson = new Gson();

    @Inject
    public TaskDetailPresenter(TaskDetailActivity view, PlanctModel planctModel) {
        mView = view;
        this.planctModel = planctModel;
    }

    /**
     * Fetches one task. The response body is JSON parsed into PlanTalkDetailModel and passed to
     * the view. _onError closes the progress dialog and shows the message.
     */
    public void getTaskDetail(int taskid) {
        // Session values go in first, so "cmd" and "id" written afterwards win if the session
        // holds the same keys.
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "taskinfo");
        params.put("id",taskid);

        planctModel.gettaskdetail(params)
                .compose(RxResultHelper.<ResponseBodyModel>io_main())
                .subscribe(new RxDataScriber<ResponseBodyModel>() {
                    @Override
                    protected void _onNext(ResponseBodyModel responseBodyModel) {
                        PlanTalkDetailModel ptdm=mGson.fromJson(responseBodyModel.getBody(),PlanTalkDetailModel.class);
                        mView.returnTestDetail(ptdm);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopProgressDialog();
                        mView.showShortToast(message);
                    }
                });
    }
}
