/*
 * Loads the exam list screen's two lists, the exams still to take and the finished ones, one page
 * at a time. getExamList sends the session parameters with the page and the tested flag. map
 * stores on the activity whether more pages remain and passes on the raw JSON list. The subscriber
 * then decodes that list into models that either replace or extend the matching adapter. Both
 * lists' refresh indicators are switched off on success and on error.
 */
package com.wellero.dqxt.ui.controller.home.exam.presenter;

import com.google.gson.JsonArray;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.exam.ExamListDetailModel;
import com.wellero.dqxt.entity.model.exam.ExamListModel;
import com.wellero.dqxt.net.service.ExamsService;
import com.wellero.dqxt.ui.controller.home.exam.ExamActivity;
import com.wellero.dqxt.untils.Session;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamPresenter implements BasePresenter {
    ExamActivity mView;
    /**
     * The constructor turns on the wait list's refresh indicator at once, so the activity's
     * recycler views must already exist when the presenter is built.
     */
    public ExamPresenter(ExamActivity view) {
            this.mView=view;
        mView.mIRecyclerWaitExam.setRefreshing(true);
    }

    public void getExamList(final int tested, int pageCur){
        HashMap<String,String> params=new HashMap<>();
        params.putAll(Session.initialize().getParam());
        params.put("cmd","getExamList");
        params.put("pageCur",""+pageCur);
        params.put("pageSize","20");
        params.put("tested",""+tested);//2待考，1考完

        Api.getApi(ApiType.DOMAIN,ExamsService.class).getExamList(params)
                .compose(RxResultHelper.<ExamListModel>io_main())
                .map(new Function<ExamListModel, JsonArray>() {
                    @Override
                    public JsonArray apply(@NonNull ExamListModel examListModel) throws Exception {
                        // Example: pageCount 3 with pageCur 2 gives true. pageCur 3 gives false,
                        // so that list's load-more is not turned back on below.
                        if(tested==2) mView.hasmorewait=examListModel.getPageCount()>examListModel.getPageCur();
                        else mView.hasmoreok=examListModel.getPageCount()>examListModel.getPageCur();
                        return examListModel.getList();
                    }
                }).subscribe(new RxDataScriber<JsonArray>() {
            @Override
            protected void _onNext(JsonArray jsonArray) {
                List<ExamListDetailModel> datas=new ArrayList<>();
                for(int i=0;i<jsonArray.size();i++){
                    ExamListDetailModel edm=gson.fromJson(jsonArray.get(i),ExamListDetailModel.class);
                    datas.add(edm);
                }
                if(tested==2){
                    // When the activity's own page counter is 1 the list is replaced, and any
                    // later page is appended. The pageCur argument is not consulted here.
                    if(mView.pageCurWait==1){
                        mView.adapterWaitExam.replaceAll(datas);
                    }else{
                        mView.adapterWaitExam.addList(datas);
                    }
                    // A page that says more follow offers load-more again, which the end switched off.
                    if(mView.hasmorewait) mView.mIRecyclerWaitExam.setLoadMoreEnabled(true);
                }else{
                    if(mView.pageCurOk==1){
                        mView.adapterExamok.replaceAll(datas);
                    }else{
                        mView.adapterExamok.addList(datas);
                    }
                    if(mView.hasmoreok) mView.mIRecyclerExamok.setLoadMoreEnabled(true);
                }
                // Both indicators are cleared whichever list this page belongs to.
                mView.mIRecyclerExamok.setRefreshing(false);
                mView.mIRecyclerWaitExam.setRefreshing(false);
            }

            @Override
            protected void _onError(String message) {
                mView.mIRecyclerExamok.setRefreshing(false);
                mView.mIRecyclerWaitExam.setRefreshing(false);
                mView.showShortToast(message);

            }
        });
    }

}
