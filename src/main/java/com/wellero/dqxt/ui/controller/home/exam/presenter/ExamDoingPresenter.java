/*
 * Drives an exam in progress on ExamDoingActivity, sending requests through the injected
 * ExamDoingModel and, for task completion, straight through PlanactService. beginExam is the only
 * call that fills the view: it decodes the option and question arrays into the activity's lists,
 * records the answer paper id and then builds the pages. The other calls send their request and
 * ignore the reply, apart from a toast when submitExam fails.
 */
package com.wellero.dqxt.ui.controller.home.exam.presenter;

import com.google.gson.JsonArray;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxMessageScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.exam.ExamAnswerModel;
import com.wellero.dqxt.entity.model.exam.ExamQuestionlistModel;
import com.wellero.dqxt.entity.model.exam.ExamThemeItemListModel;
import com.wellero.dqxt.entity.model.exam.ExamThemeModel;
import com.wellero.dqxt.net.service.PlanactService;
import com.wellero.dqxt.ui.controller.home.exam.doexam.ExamDoingActivity;
import com.wellero.dqxt.ui.controller.home.exam.model.ExamDoingModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ExamDoingPresenter implements BasePresenter {
    private ExamDoingActivity mView;
    private ExamDoingModel mModel;
    @Inject
    public ExamDoingPresenter(ExamDoingActivity view,ExamDoingModel model){
        this.mView=view;
        this.mModel=model;
    }

    /**
     * Items and questions are appended in server order, then the pages are built. Neither list is
     * cleared first, so calling this twice repeats them.
     */
    public void beginExam(int type,int tid){
        mModel.beginExam(type,tid).compose(RxResultHelper.<ExamThemeModel>io_main())
        .subscribe(new Observer<ExamThemeModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ExamThemeModel examThemeModel) {
                // A null reply does nothing. A reply marked unsuccessful shows its message and
                // leaves the lists and pages as they were.
                if(examThemeModel!=null){
                    if(!examThemeModel.isSuccess()){
                        mView.showShortToast(examThemeModel.getMsg());
                    }else{
                        // getItemlist and getQuestionlist return raw JsonArrays, so each element
                        // is decoded here one at a time with gson before it is added.
                        JsonArray obarray=examThemeModel.getItemlist();//选项
                        for(int i=0;i<obarray.size();i++){
                            ExamThemeItemListModel model= gson.fromJson(obarray.get(i),ExamThemeItemListModel.class);
                            mView.allOptions.add(model);
                        }
                        JsonArray oarray=examThemeModel.getQuestionlist();//试题
                        for(int i=0;i<oarray.size();i++){
                            ExamQuestionlistModel model= gson.fromJson(oarray.get(i),ExamQuestionlistModel.class);
                            mView.questions.add(model);
                        }
                        // The paper id is stored just before initPagers, which runs last, once the
                        // options, questions and paper id are all on the view.
                        mView.answerPaperId=examThemeModel.getAnswerPaperId();
                        mView.initPagers();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure shows its message and touches neither list.
                mView.showShortToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requests a resumed exam through the model, but the reply, error and completion handlers are
     * all empty, so the view does not change.
     */
    public void getkeepupexam(int apid,int tid){
        mModel.getkeepupexam(apid,tid).compose(RxResultHelper.<ExamThemeModel>io_main())
        .subscribe(new Observer<ExamThemeModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ExamThemeModel examThemeModel) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The request is sent and its outcome dropped, as in notifyUserLeave below. submitExam shows
     * a failure.
     */
    public void isContinueTest(Integer tstid,Integer userid){
        mModel.isContinueTest(tstid,userid).compose(RxResultHelper.<String>io_main())
        .subscribe(new RxMessageScriber(){
            @Override
            protected void _onNext(String message) {

            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Tells the server that the user left the paper with this id; success and failure are both
     * ignored.
     */
    public void notifyUserLeave(int answerpaperid){
        mModel.notifyUserLeave(answerpaperid).compose(RxResultHelper.<String>io_main())
                .subscribe(new RxMessageScriber(){
                    @Override
                    protected void _onNext(String message) {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Hands tid, the paper id and the collected answers to the model for submission. Success is
     * silent, and only an error message reaches the user.
     */
    public void submitExam(int tid,int answerpaperid,List<ExamAnswerModel> listdataanswer){
        mModel.submitExam(tid,answerpaperid,listdataanswer).compose(RxResultHelper.<String>io_main())
                .subscribe(new RxMessageScriber(){
                    @Override
                    protected void _onNext(String message) {

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }

    /**
     * Marks a task finished by calling PlanactService through Api rather than through the model;
     * the reply is ignored.
     */
    public void taskFinish(Integer taskid){
        Api.getApi(ApiType.DOMAIN,PlanactService.class).taskFinish(taskid)
                .compose(RxResultHelper.<String>io_main())
                .subscribe(new RxMessageScriber(){
                    @Override
                    protected void _onNext(String message) {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
