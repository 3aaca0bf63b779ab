/*
 * Loads and submits one user's rating of a training task. Construction immediately requests any
 * existing score for the view's ttid and tpid. A stored score fills the comment box and four star
 * bars and then locks the bars. submitScore sends the comment and four ratings with the user id.
 * On success it returns index and a false subsummarize flag to the caller under result code 1001
 * and closes the screen.
 */
package com.wellero.dqxt.ui.controller.home.train.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.ResponseBodyModel;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailSubGradeActivity;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import javax.inject.Inject;

public class TrainO2ODetailSubGradePresenter implements BasePresenter {

    private TrainO2ODetailSubGradeActivity mView;
    /**
     * Shared by getScore and submitScore. Each clears and refills it, so neither sends the other's
     * keys.
     */
    HashMap<String, Object> params = new HashMap<>();
    StudentModel studentModel;

    @Inject
    public TrainO2ODetailSubGradePresenter(TrainO2ODetailSubGradeActivity view,StudentModel model){
        mView = view;
        this.studentModel =model;
        // Requesting here requires the view's ttid and tpid to be ready before Dagger builds this
        // presenter.
        getScore(mView.getTtid(),mView.getTpid());
    }

    /**
     * 提交培训任务评价
     */
    public void submitScore(int ttid,String content,int multiple,int taskskill,int funny,int usefull,int tpid){
        params.clear();
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "submitScore");
        params.put("ttid", ttid);
        params.put("tpid", tpid);
        params.put("content", content);
        // The four ratings are sent as the ints passed in. getScore halves the values it reads
        // back to get star counts.
        params.put("multiple", multiple);
        params.put("taskskill", taskskill);
        params.put("funny", funny);
        params.put("usefull", usefull);
        params.put("userid", Session.initialize().user.getUserid());
        studentModel.submitScore(params)
                .compose(RxResultHelper.<ResponseBodyModel>io_main())
                .subscribe(new RxDataScriber<ResponseBodyModel>() {
                    @Override
                    protected void _onNext(ResponseBodyModel responseBodyModel) {
                        mView.showShortToast(mView.getString(R.string.comment_success));
                        Intent intent = new Intent();
                        Bundle bl = new Bundle();
                        // The caller gets back the view's index, with subsummarize set to false,
                        // under result code 1001.
                        bl.putInt("index",mView.index);
                        bl.putBoolean("subsummarize",false);
                        intent.putExtras(bl);
                        mView.setResult(1001,intent);
                        // setResult is called before finish so that the result reaches the caller.
                        mView.finish();
                    }

                    // A failed submit shows the error and keeps the screen open.
                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }

    public void getScore(int ttid,int tpid){
        params.clear();
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "getScore");
        params.put("tpid", tpid);
        params.put("ttid", ttid);
        studentModel.getScore(params)
                .compose(RxResultHelper.<ResponseBodyModel>io_main())
                .subscribe(new RxDataScriber<ResponseBodyModel>() {
                    @Override
                    protected void _onNext(ResponseBodyModel responseBodyModel) {
                        JsonObject jograde = responseBodyModel.getBody();
                        // 还没评过分时没有成绩，评分条留着可点
                        if (jograde == null) {
                            return;
                        }
                        // Each field is read with get(...).getAs..., so a non-null body must carry
                        // content and all four ratings.
                        mView.edtDesc.setText(jograde.get("content").getAsString());
                        // Stored values are halved with integer division, so 8 shows 4 stars and 7
                        // shows 3.
                        mView.drbv1.setStar(jograde.get("multiple").getAsInt()/2);
                        mView.drbv2.setStar(jograde.get("taskskill").getAsInt()/2);
                        mView.drbv3.setStar(jograde.get("funny").getAsInt()/2);
                        mView.drbv4.setStar(jograde.get("usefull").getAsInt()/2);
                        // Once an existing score is shown, the bars stop taking input, so that
                        // score cannot be changed from this screen.
                        mView.drbv1.setNoClick(true);
                        mView.drbv2.setNoClick(true);
                        mView.drbv3.setNoClick(true);
                        mView.drbv4.setNoClick(true);
                    }

                    // A failed lookup does nothing, leaving the comment box empty and the bars
                    // clickable.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
