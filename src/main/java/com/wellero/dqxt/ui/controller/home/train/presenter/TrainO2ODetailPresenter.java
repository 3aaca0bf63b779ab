/*
 * Loads a training class's detail as soon as the presenter is constructed, using the tpid the view
 * already holds. The response body is parsed into TrainO2ODetailModel and stored on the view as
 * towom. Its task list gets one extra closing entry whose status label depends on whether a
 * summary exists. A new AdapterTrainO2ODetail over that list is then set on the view's list view.
 */
package com.wellero.dqxt.ui.controller.home.train.presenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.ResponseBodyModel;
import com.wellero.dqxt.ui.model.traino2o.TaskListModel;
import com.wellero.dqxt.ui.model.traino2o.TrainO2ODetailModel;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailActivity;
import com.wellero.dqxt.ui.view.home.train.AdapterTrainO2ODetail;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import javax.inject.Inject;

public class TrainO2ODetailPresenter implements BasePresenter {
    private HashMap<String, Object> params = new HashMap<>();
    private TrainO2ODetailActivity mView;

    StudentModel studentModel;

    @Inject
    public TrainO2ODetailPresenter(TrainO2ODetailActivity view,StudentModel model){
        mView = view;
        this.studentModel = model;
        // Starting the request here means the view's tpid must already be set when Dagger builds
        // this presenter.
        getTrainDetail(view.getTpid());
    }

    private void getTrainDetail(final int tpid){
        params.clear();
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "getTrainDetail");
        params.put("tpid", tpid);
        studentModel.getTrainDetail(params)
                .compose(RxResultHelper.<ResponseBodyModel>io_main())
                .subscribe(new RxDataScriber<ResponseBodyModel>() {
                    @Override
                    protected void _onNext(ResponseBodyModel responseBodyModel) {
                        // The whole body is mapped in one step. The code below reads its
                        // HAS_SUMMARY flag and its TASK_LIST.
                        mView.towom = gson.fromJson(responseBodyModel.getBody(),TrainO2ODetailModel.class);
                        TaskListModel tlm = new TaskListModel();
                        tlm.setTT_TITLE("结束");
                        tlm.setTT_STARTTIME_STR("");
                        // The closing row is built by hand with a fixed title, an empty start time
                        // and type 100. Its status label is picked from two fixed texts by
                        // HAS_SUMMARY.
                        tlm.setTT_TYPE(100);
                        if (mView.towom.isHAS_SUMMARY()){
                            tlm.setTASK_STATUS("已总结");
                        }else{
                            tlm.setTASK_STATUS("写总结");
                        }
                        mView.listdata = mView.towom.getTASK_LIST();
                        // The closing row is added after the server's tasks, so it always comes
                        // last. A fresh adapter is built on every success, and tpid is passed
                        // along, which is why the parameter is final.
                        mView.listdata.add(tlm);
                        mView.adapter = new AdapterTrainO2ODetail(mView, mView.listdata,tpid);
                        mView.listview.setAdapter(mView.adapter);

                    }

                    // Errors show a short message and leave the list as it was.
                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }
}
