/*
 * Fetches one page of a training class's members and appends them to the activity's list. Each
 * call rebuilds the shared parameter map from the session defaults, then adds the command name,
 * class id, page number, page size and user id. The request runs through RxResultHelper.io_main().
 * On success the rows are parsed into TrainGroupMemberModel and the list view refreshes, while the
 * view's hasmore flag and toolbar title take the server's values. Errors show a toast.
 */
package com.wellero.dqxt.ui.controller.home.train.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.ResponseDataArrayModel;
import com.wellero.dqxt.entity.model.TrainGroupMemberModel;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainGroupMemberActivity;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import javax.inject.Inject;

public class TrainGroupMemberPresenter implements BasePresenter {

    private TrainGroupMemberActivity mView;

    private Gson mGson = new Gson();

    /**
     * The map is reused by every call. Clearing it first keeps keys from an earlier request out of
     * the next one.
     */
    private HashMap<String, Object> params = new HashMap<>();
    StudentModel studentModel;

    @Inject
    public TrainGroupMemberPresenter(TrainGroupMemberActivity view, StudentModel model) {
        mView = view;
        this.studentModel = model;
    }

    public void getMemberList(int pagenum, int tpid) {
        params.clear();
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "getTrainStudents");
        params.put("tpid", tpid);
        params.put("pagenum", pagenum);
        // The page size is sent as the string "20", while tpid and pagenum go as ints.
        params.put("perpagecount", "20");
        params.put("userid", Session.initialize().user.getUserid());
        studentModel.getMemberList(params)
                .compose(RxResultHelper.<ResponseDataArrayModel>io_main())
                .subscribe(new RxDataScriber<ResponseDataArrayModel>() {
                    @Override
                    protected void _onNext(ResponseDataArrayModel responseDataArrayModel) {
                        // A null response is dropped without any message. A response with success
                        // false shows its msg and leaves the list untouched.
                        if (responseDataArrayModel != null) {
                            if (!responseDataArrayModel.getSuccess()) {
                                mView.showShortToast(responseDataArrayModel.getMsg());
                            } else {
                                JsonArray ja = responseDataArrayModel.getData();
                                // Rows are appended and never replace what is already there, so
                                // the caller must clear listdata before asking for page 1.
                                for (int i = 0; i < ja.size(); i++) {
                                    TrainGroupMemberModel tgmm = gson.fromJson(ja.get(i), TrainGroupMemberModel.class);
                                    mView.listdata.add(tgmm);
                                }
                                mView.listview.updataAdapter(mView.adapter);
                                mView.hasmore = responseDataArrayModel.getHasmore();
                                // The title shows the server's total, not the count loaded so far.
                                // With 45 members and one page of 20 shown, it still reads 45.
                                mView.mToolBarBuilder.setTitle("全部成员（" + responseDataArrayModel.getTotal() + "）");
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }
}
