/*
 * Searches members of one training by keyword, twenty per page, and fills the activity's listdata.
 * The activity calls searchMemberList with a page number. Page 1 replaces earlier results, later
 * pages append, and the has-more flag is stored on the activity for its next-page decision.
 */
package com.wellero.dqxt.ui.controller.home.train.presenter;

import com.google.gson.JsonArray;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.ResponseDataArrayModel;
import com.wellero.dqxt.entity.model.TrainGroupMemberModel;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainSearchGroupMemberActivity;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 按关键字分页搜培训班成员，结果放进界面的 listdata
 */
public class TrainSearchGroupMemberPresenter implements BasePresenter {

    private TrainSearchGroupMemberActivity mView;

    /**
     * One map kept as a field; it is cleared and refilled on each call rather than created anew.
     */
    private HashMap<String, Object> params = new HashMap<>();
    StudentModel studentModel;

    @Inject
    public TrainSearchGroupMemberPresenter(TrainSearchGroupMemberActivity view, StudentModel model) {
        mView = view;
        this.studentModel = model;
    }

    public void searchMemberList(String keyword, final int pagenum, int tpid) {
        // Clearing drops the previous search's keys before the base params are copied in.
        params.clear();
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "searchStudent");
        params.put("tpid", tpid);
        params.put("text", keyword);
        params.put("pagenum", pagenum);
        params.put("perpagecount", "20");
        params.put("userid", Session.initialize().user.getUserid());
        studentModel.getMemberList(params)
                .compose(RxResultHelper.<ResponseDataArrayModel>io_main())
                .subscribe(new RxDataScriber<ResponseDataArrayModel>() {
                    @Override
                    protected void _onNext(ResponseDataArrayModel responseDataArrayModel) {
                        // loadOver runs before the success check so the list's loading state ends
                        // on every reply, failed or not.
                        mView.listview.loadOver();
                        if (!responseDataArrayModel.getSuccess()) {
                            mView.showShortToast(responseDataArrayModel.getMsg());
                            return;
                        }
                        // 第一页是一次新的搜索，换掉上次的结果
                        if (pagenum == 1) {
                            mView.listdata.clear();
                        }
                        JsonArray ja = responseDataArrayModel.getData();
                        for (int i = 0; i < ja.size(); i++) {
                            mView.listdata.add(gson.fromJson(ja.get(i), TrainGroupMemberModel.class));
                        }
                        // The adapter is pushed to the list once, after all rows of this page are
                        // added.
                        mView.listview.updataAdapter(mView.adapter);
                        // Saved on the activity after the rows are shown, for its decision whether
                        // to ask for pagenum + 1.
                        mView.hasmore = responseDataArrayModel.getHasmore();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.listview.loadOver();
                        mView.showShortToast(message);
                    }
                });
    }
}
