/*
 * Runs the exam flow for ExaminationActivity over ExamsService and PlanactService, building most
 * requests from the session parameters plus a cmd key. isContinueTest and isNewContinueTest ask
 * the server whether a paper is already under way. They then call either beginExam, which starts a
 * fresh paper, or getkeepupexam, which resumes one, and each of those hands its reply to the
 * activity's retrunBeginExam or returnKeepUpExam. submitExam flattens the collected answers into
 * form parameters and, on success, tells the activity the exam is finished. notifyUserLeave,
 * taskFinish and newTaskFinish send their request and ignore the reply.
 */
package com.wellero.dqxt.ui.controller.home.exam.presenter;

import com.google.gson.JsonObject;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.Configure;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxMessageScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.exam.ExamAnswerModel;
import com.wellero.dqxt.entity.model.exam.ExamThemeModel;
import com.wellero.dqxt.net.service.ExamsService;
import com.wellero.dqxt.net.service.PlanactService;
import com.wellero.dqxt.ui.controller.home.exam.ExaminationActivity;
import com.wellero.dqxt.untils.Session;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ExaminationPresenter implements BasePresenter {
    private ExaminationActivity mView;

    public ExaminationPresenter(ExaminationActivity view) {
        this.mView = view;
    }

    /**
     * Starts a paper by id: type 1 sends tid as tg_id, and any other type sends it as tst_id. For
     * example, type 1 with tid 42 sends tg_id=42 alongside cmd=beginExam.
     */
    public void beginExam(int type, int tid) {
        HashMap<String, Object> params = new HashMap<>();
        // The session parameters are merged first so that the command keys put afterwards win on a
        // name clash.
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "beginExam");
        if (type == 1) {
            params.put("tg_id", tid);
        } else {
            params.put("tst_id", tid);
        }

        Api.getApi(ApiType.DOMAIN, ExamsService.class).beginExam(params)
                .compose(RxResultHelper.<ExamThemeModel>io_main())
                .subscribe(new Observer<ExamThemeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExamThemeModel etm) {
                        // A null reply is ignored, and an unsuccessful one only shows its message.
                        // On success the activity receives the options, questions, paper id, apid,
                        // time length and leave number in one call.
                        if (etm != null) {
                            if (!etm.isSuccess()) {
                                mView.showShortToast(etm.getMsg());
                            } else {
                                mView.retrunBeginExam(etm.getItemlist(), etm.getQuestionlist(), etm.getAnswerPaperId(), etm.getApid(), etm.getAm_timelength(), etm.getLeaveNumber());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Overload used by isNewContinueTest that sends the paper as amid instead of tg_id or tst_id.
     * The reply is handled the same way as in the other overload.
     */
    public void beginExam(int amid) {
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "beginExam");
        params.put("amid", amid);



        Api.getApi(ApiType.DOMAIN, ExamsService.class).beginExam(params)
                .compose(RxResultHelper.<ExamThemeModel>io_main())
                .subscribe(new Observer<ExamThemeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExamThemeModel etm) {
                        if (etm != null) {
                            if (!etm.isSuccess()) {
                                mView.showShortToast(etm.getMsg());
                            } else {
                                mView.retrunBeginExam(etm.getItemlist(), etm.getQuestionlist(), etm.getAnswerPaperId(), etm.getApid(), etm.getAm_timelength(), etm.getLeaveNumber());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Resumes a paper under the continueExam command, with tid sent as tg_id and apid as ap_id.
     * Errors are shown to the user as a short toast.
     */
    public void getkeepupexam(int apid, int tid) {
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(Session.initialize().getParam());
        params.put("cmd", "continueExam");
        params.put("tg_id", tid);
        params.put("ap_id", apid);
        Api.getApi(ApiType.DOMAIN, ExamsService.class).getkeepupexam(params).compose(RxResultHelper.<ExamThemeModel>io_main())
                .subscribe(new Observer<ExamThemeModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExamThemeModel etm) {
                        if (etm != null) {
                            if (!etm.isSuccess()) {
                                mView.showShortToast(etm.getMsg());
                            } else {
                                // A resumed paper returns its content through different getters
                                // than a fresh one. It also carries the seconds left, the user's
                                // saved answers, getOutcout and the leave number.
                                mView.returnKeepUpExam(etm.getExamQuestionItemContentList(), etm.getExmQuestionList(),
                                        etm.getAnswerPaperId(), etm.getLeftseconds(), etm.getUseranswer(),etm.getOutcout(),etm.getLeaveNumber());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports a task as finished; the reply and any error are dropped.
     */
    public void taskFinish(Integer taskid) {
        Api.getApi(ApiType.DOMAIN, PlanactService.class).taskFinish(taskid)
                .compose(RxResultHelper.<String>io_main())
                .subscribe(new RxMessageScriber() {
                    @Override
                    protected void _onNext(String s) {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
    /**
     * Works like taskFinish but calls taskAlFinish with a pstid; the outcome is ignored.
     */
    public void newTaskFinish(Integer pstid) {
        Api.getApi(ApiType.DOMAIN, PlanactService.class).taskAlFinish(pstid)
                .compose(RxResultHelper.<String>io_main())
                .subscribe(new RxMessageScriber() {
                    @Override
                    protected void _onNext(String s) {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Asks the server through isContinueTest, passing tstid, the command name and userid as
     * separate arguments. An isContinue of 0 starts the paper using the activity's current type.
     * Any other value reads apid from the reply and resumes that paper.
     */
    public void isContinueTest(final Integer tstid, Integer userid) {
        HashMap<String,Object> params=new HashMap<>();
        params.put("amid",tstid);
        params.put("cmd","isContinueTest");
        params.put("userid",userid);
        Api.getApi(ApiType.DOMAIN,ExamsService.class).isContinueTest(tstid,"isContinueTest",userid)
                .compose(RxResultHelper.<JsonObject>handleResult())
                .subscribe(new RxDataScriber<JsonObject>() {
                    @Override
                    protected void _onNext(JsonObject jsonObject) {
                        int continuenum = jsonObject.get("isContinue").getAsInt();
                        // tgid is stored before the branch because both branches read it back from
                        // the activity.
                        mView.tgid=tstid;
                        if (continuenum == 0) {//开始考试
                            beginExam(mView.type,mView.tgid);
                        } else {//继续考试
                            // The reply's apid goes into the activity's type field and is passed
                            // from there as the apid of the resumed paper. For example, apid 7
                            // with tstid 42 resumes with ap_id=7 and tg_id=42.
                            mView.type=jsonObject.get("apid").getAsInt();
                            getkeepupexam(mView.type, mView.tgid);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }

    /**
     * Makes the same choice as isContinueTest, keyed on amid and the reply's flag field. A flag of
     * 0 starts the paper through the amid overload of beginExam, and any other value resumes it
     * with the reply's apid.
     */
    public void isNewContinueTest(final Integer amid) {
        Api.getApi(ApiType.DOMAIN,ExamsService.class).isContinueTest(amid)
                .compose(RxResultHelper.<JsonObject>handleResult())
                .subscribe(new RxDataScriber<JsonObject>() {
                    @Override
                    protected void _onNext(JsonObject jsonObject) {
                        int continuenum = jsonObject.get("flag").getAsInt();
                        mView.tgid=amid;
                        if (continuenum == 0) {//开始考试
                            beginExam(mView.tgid);
                        } else {//继续考试
                            mView.type=jsonObject.get("apid").getAsInt();
                            getkeepupexam(mView.type, mView.tgid);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }
    public void notifyUserLeave(int answerpaperid){
        HashMap<String,Object> params=new HashMap<>();
        params.putAll(Session.initialize().getParam());
        params.put("cmd","notifyUserLeave");
        params.put("answerpaperid",answerpaperid);
        // Sends the leave notice with newleavetimes fixed at 0; success and failure both do
        // nothing.
        params.put("newleavetimes","0");

        Api.getApi(ApiType.DOMAIN,ExamsService.class).notifyUserLeave(params).compose(RxResultHelper.<JsonObject>handleResult())
                .subscribe(new RxDataScriber<JsonObject>() {
                    @Override
                    protected void _onNext(JsonObject jsonObject) {

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Flattens each answer into a form value keyed QST_ID_ANSWER_ plus the question id. It then
     * submits these with the fixed page values 1 and 2, the app version, tid and the paper id.
     */
    public void submitExam(int tid, int answerPaperId, List<ExamAnswerModel> listdataanswer) {
        String url = "tsap/exammobile.do?cmd=submitExam&pageCur=1&pageSize=2&version=" + Configure.version + "&tg_id=" + tid + "&answerPaperId=" + answerPaperId;
        HashMap<String, Object> params = new HashMap<>();
        // IdentityHashMap compares keys by reference, and each concatenated key below is a new
        // String. So every option of a multiple-choice answer is kept under the same key text,
        // instead of the last option replacing the others.
        Map<String,String>multMap=new IdentityHashMap<String,String>();
        for (int i = 0; i < listdataanswer.size(); i++) {
            // Questions whose answer list is empty are left out of the request.
            if (listdataanswer.get(i).getAnswer().size() > 0) {//有答案
                if (listdataanswer.get(i).getAnswer().size() == 1) {//不是多选
                    // A single answer that is null is skipped, just like an unanswered question.
                    if(listdataanswer.get(i).getAnswer().get(0)!=null) {

                        // A single answer has its line breaks turned into commas, so "A\nB"
                        // becomes "A,B".
                        String all=listdataanswer.get(i).getAnswer().get(0).replaceAll("\n", ",");
                    params.put("QST_ID_ANSWER_" + listdataanswer.get(i).getExamid(), all);
                    }
                } else {//多选
                    List<String> list = listdataanswer.get(i).getAnswer();
                    String[] answerArray = new String[list.size()];
                    for (int j = 0; j < list.size(); j++) {
                        // Empty option strings are skipped; for example, options A, "" and C add
                        // two entries.
                        if(!list.get(j).equals("")){
                        multMap.put("QST_ID_ANSWER_" + listdataanswer.get(i).getExamid(), list.get(j));
                    }

                }
            }
        }

    }

        Api.getApi(ApiType.DOMAIN, ExamsService.class).submitExam("submitExam",1,
                2,Configure.version,tid,answerPaperId,params,multMap)
                .compose(RxResultHelper.<JsonObject>handleResult())
                .subscribe(new RxDataScriber<JsonObject>(){
                    @Override
                    protected void _onNext(JsonObject jsonObject) {
                        // On success the activity handles the end of the exam.
                        mView.returnExamFinished();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the message is shown, subFlag is set and the activity is
                        // closed, so a failed submit still ends the exam screen.
                        mView.showShortToast(message);
                        mView.subFlag=true;
                        mView.finish();
                    }
                });

}
}
