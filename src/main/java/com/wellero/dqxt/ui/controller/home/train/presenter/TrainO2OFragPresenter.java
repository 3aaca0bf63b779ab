/*
 * Loads the paged face-to-face training list into the fragment and sends the user's sign-up or
 * decline. getDatas builds a request from the session's base params and picks the command from the
 * fragment's mType. On reply it fills the fragment's mList, hands page info to the fragment's
 * PageListHelper and refreshes mAdapter. The constructor asks for page 1 at once, and the helper's
 * listener is set to this presenter inside the reply. subTrainConfirm posts the choice and, on
 * success, starts a list refresh through the fragment's recycler view.
 */
package com.wellero.dqxt.ui.controller.home.train.presenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.model.ResponseBodyModel;
import com.wellero.dqxt.entity.model.ResponseDataArrayModel;
import com.wellero.dqxt.entity.model.TrainO2OModel;
import com.wellero.dqxt.entity.type.PlaceHolderType;
import com.wellero.dqxt.helper.recyclerview.PageListHelper;
import com.wellero.dqxt.helper.recyclerview.PageListListener;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OFragment;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 面对面培训列表：mType 1 我参加的，2 待报名的；分页取列表，报名或不参加
 */
public class TrainO2OFragPresenter implements BasePresenter, PageListListener {

    private TrainO2OFragment mView;
    StudentModel studentModel;

    @Inject
    public TrainO2OFragPresenter(TrainO2OFragment view, StudentModel model) {
        mView = view;
        this.studentModel = model;
        // 第一页在构造时就去取；列表和分页在注入之后才建好，回来时再接上分页
        getDatas(1);
    }

    @Override
    public void getDatas(final int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(Session.initialize().getParam());
        // mType 1 requests the user's own trainings; any other value requests all trainings.
        params.put("cmd", mView.mType == 1 ? "getMyTrain" : "getAllTrain");
        params.put("pagenum", pageNum);
        // Page size is fixed at 10 and sent as a string, while pagenum is sent as a number.
        params.put("perpagecount", "10");
        params.put("userid", Session.initialize().user.getUserid());
        studentModel.getTrainList(params)
                .compose(RxResultHelper.<ResponseDataArrayModel>io_main())
                .subscribe(new RxDataScriber<ResponseDataArrayModel>() {
                    @Override
                    protected void _onNext(ResponseDataArrayModel model) {
                        PageListHelper helper = mView.getPageListHelper();
                        // Setting the listener here, on every reply, links the helper's paging and
                        // refresh calls back to getDatas on this same presenter.
                        helper.setPageListListener(TrainO2OFragPresenter.this);
                        // Loading stops before the success check so the spinner ends on both the
                        // failure and the success path.
                        helper.stopLoading();
                        // A null success flag counts as failure, so the server message and the
                        // no-training placeholder are shown.
                        if (model.getSuccess() == null || !model.getSuccess()) {
                            mView.showShortToast(model.getMsg());
                            helper.showError(PlaceHolderType.NO_TRAIN);
                            return;
                        }
                        // 第一页（含下拉刷新）换掉原来的，后面的页接在后面
                        if (pageNum == 1) {
                            mView.mList.clear();
                        }
                        JsonArray data = model.getData();
                        for (int i = 0; i < data.size(); i++) {
                            mView.mList.add(gson.fromJson(data.get(i), TrainO2OModel.class));
                        }
                        JsonObject page = new JsonObject();
                        page.addProperty("pageNum", pageNum);
                        // The server gives only a has-more flag, so a page count is made up from
                        // it. On page 3 with more data, pages is 4; without more data, pages is 3.
                        page.addProperty("pages", model.getHasmore() ? pageNum + 1 : pageNum);
                        page.addProperty("total", model.getTotal());
                        // The JsonObject is turned into a PageBean through gson, so its property
                        // names must match PageBean's fields.
                        helper.setPageBean(gson.fromJson(page, PageBean.class));
                        mView.mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getPageListHelper().stopLoading();
                        mView.getPageListHelper().showError(PlaceHolderType.NO_TRAIN);
                        mView.showShortToast(message);
                    }
                });
    }

    /**
     * 报名（confirm 3，type 2 要安排、0 不要）或不参加（confirm 5，msg 为理由，type -1）
     */
    public void subTrainConfirm(int confirm, String msg, int type, int tpid) {
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "setTrainConfirm");
        params.put("tpid", tpid);
        params.put("confirm", confirm);
        // reason and arranage are sent on every call, even when they don't apply to the chosen
        // confirm value. The key spelling "arranage" is what the request carries.
        params.put("reason", msg);
        params.put("arranage", type);
        params.put("userid", Session.initialize().user.getUserid());
        studentModel.setTrainConfirm(params)
                .compose(RxResultHelper.<ResponseBodyModel>io_main())
                .subscribe(new RxDataScriber<ResponseBodyModel>() {
                    @Override
                    protected void _onNext(ResponseBodyModel model) {
                        // The server message is shown whether or not the call succeeded.
                        mView.showShortToast(model.getMsg());
                        // 成功后这项不再是待报名的，重新取列表
                        if (model.getSuccess() != null && model.getSuccess()) {
                            // Sets the view refreshing instead of calling getDatas directly, so
                            // the reload goes through the list's own refresh path.
                            mView.mIrcvTrainO2O.setRefreshing(true);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }
}
