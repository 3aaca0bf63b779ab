/*
 * Loads one page of a test paper's question types for the detail screen and shows each type as a
 * row. getTestPaperInfo sends the session parameters with the paper id and page. flatMap then
 * records the success flag, resets the running count, clears lyExamType and splits the reply into
 * one ExamTypeModel per type. Each emitted type adds an ExamTypeView and adds its ALLNUM to
 * mExamNum, and onComplete writes the total into tvExamNum. The flag and the count are fields
 * because the flatMap step and the observer share them across one reply.
 */
package com.wellero.dqxt.ui.controller.home.exam.presenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.ExamTypeModel;
import com.wellero.dqxt.entity.model.QuestionTypeInfoModel;
import com.wellero.dqxt.net.service.ExamsService;
import com.wellero.dqxt.ui.controller.home.exam.ExamDetailActivity;
import com.wellero.dqxt.ui.view.home.exam.ExamTypeView;
import com.wellero.dqxt.untils.Session;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ExamDetailPresenter implements BasePresenter {
    private ExamDetailActivity mView;
    /**
     * Success flag of the latest reply, read by onNext for every type. When it is false the rows
     * are still cleared but none are added, so the total shown is 0.
     */
    private boolean isSuccess;
    /**
     * Running total of one response; each response starts it again from 0.
     */
    int mExamNum=0;
    @Inject
    public ExamDetailPresenter(ExamDetailActivity view){
        this.mView=view;
    }

    public void getTestPaperInfo(int tg_id,int pageCur){
        HashMap<String, String> params = new HashMap<>();
        // The session parameters go in first so that the command-specific keys below override any
        // key of the same name.
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "getTestPaperInfo");
        params.put("pageCur",""+pageCur);
        params.put("pageSize","20");
        params.put("tg_id", ""+tg_id);
        Api.getApi(ApiType.DOMAIN,ExamsService.class).getTestPaperInfo(params)
                .compose(RxResultHelper.<QuestionTypeInfoModel>io_main())
                .flatMap(new Function<QuestionTypeInfoModel, Observable<ExamTypeModel>>() {
                    @Override
                    public Observable<ExamTypeModel> apply(@NonNull QuestionTypeInfoModel questionTypeInfoModel) throws Exception {
                        isSuccess=questionTypeInfoModel.getSuccess();
                        // A response replaces the type rows and the count of the one before.
                        mExamNum=0;
                        mView.lyExamType.removeAllViews();
                        List<ExamTypeModel>list=questionTypeInfoModel.getPaperQuestionTypeInfo();
                        // A null type list makes fromIterable throw inside flatMap. That ends in
                        // onError rather than onComplete, so tvExamNum keeps its old text.
                        return Observable.fromIterable(list);
                    }
                }).subscribe(new Observer<ExamTypeModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ExamTypeModel examTypeModel) {
                if(examTypeModel!=null&&isSuccess){
                    ExamTypeView etv=new ExamTypeView(mView);
                    etv.setType(examTypeModel.getQST_TYPE(),examTypeModel.getALLNUM(),examTypeModel.getALLPOINT());
                    mView.lyExamType.addView(etv);
                    // Example: types with ALLNUM 10 and 5 leave mExamNum at 15, which onComplete
                    // shows as 本试卷共15题.
                    mExamNum=mExamNum+examTypeModel.getALLNUM();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showShortToast(e.getMessage());
            }

            @Override
            public void onComplete() {

                mView.tvExamNum.setText("本试卷共"+mExamNum+"题");
            }
        });

    }
}
