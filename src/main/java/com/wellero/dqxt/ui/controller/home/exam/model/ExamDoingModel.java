/*
 * Builds the request parameters for the exam-flow calls and passes them to ExamsService, returning
 * its Observables unchanged. Most calls start from the session parameters, then add a cmd name
 * plus the relevant ids. isContinueTest passes its arguments straight through. submitExam flattens
 * the answer models into two maps: one for single-value answers and one that can repeat a key for
 * multi-value answers.
 */
package com.wellero.dqxt.ui.controller.home.exam.model;

import com.google.gson.JsonObject;
import com.alnora.common.base.Configure;
import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.model.exam.ExamAnswerModel;
import com.wellero.dqxt.entity.model.exam.ExamThemeModel;
import com.wellero.dqxt.net.model.BaseModel;
import com.wellero.dqxt.net.service.ExamsService;
import com.wellero.dqxt.untils.Session;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ExamDoingModel extends BaseModel {

    ExamsService mService;

    public ExamDoingModel(ExamsService repository) {
        this.mService = repository;
    }


    public Observable<ExamThemeModel> beginExam(int flag, int mTgId) {
        HashMap<String, Object> map = new HashMap<>();
        map.putAll(Session.initialize().getParam());
        map.put("cmd", "beginExam");
        // With flag 1 the id is sent as tg_id; any other flag sends it as tst_id, so beginExam(2,
        // 15) sends tst_id=15.
        if (flag == 1) {
            map.put("tg_id", mTgId);
        } else {
            map.put("tst_id", mTgId);
        }

        return mService.beginExam(map);
    }

    /**
     * 重新获取已经做了一部分的考试
     */
    public Observable<ExamThemeModel> getkeepupexam(int ansewrid, int tgid) {
        HashMap<String, Object> param = new HashMap<>();
        param.putAll(Session.initialize().getParam());
        param.put("cmd", "continueExam");
        param.put("tg_id", tgid);
        param.put("ap_id", ansewrid);
        return mService.getkeepupexam(param);
    }

    /**
     * 是否继续考试
     */
    public Observable<ResponseInfo<JsonObject>> isContinueTest(Integer tstid, Integer user) {

        return mService.isContinueTest(tstid, "isContinueTest", user);
    }

    /**
     * 考试过程中中途退出提醒
     */
    public Observable<ResponseInfo<JsonObject>> notifyUserLeave(int answerpaper) {
        HashMap<String, Object> param = new HashMap<>();
        param.putAll(Session.initialize().getParam());
        param.put("cmd", "notifyUserLeave");
        param.put("answerpaperid", answerpaper);
        // The leave count is always sent as the string "0".
        param.put("newleavetimes", "0");
        return mService.notifyUserLeave(param);
    }

    /**
     * 提交答案
     */
    public Observable<ResponseInfo<JsonObject>> submitExam(int tgid, int answerpaperid, List<ExamAnswerModel> listdateanswer) {
        HashMap<String, Object> querymap = new HashMap<>();
        // Each "QST_ID_ANSWER_" + id below builds a new String object, so identity comparison
        // keeps every entry even when the text repeats. For example, answers ["A","C"] for
        // question 7 become two entries, both keyed QST_ID_ANSWER_7.
        Map<String, String> multMap = new IdentityHashMap<>();//多选答案 同一个键可传多个值
        for (int i = 0; i < listdateanswer.size(); i++) {


            // A question with an empty answer list sends nothing.
            if (listdateanswer.get(i).getAnswer().size() > 0) {
                if (listdateanswer.get(i).getAnswer().size() == 1) {//是单选 只有一个元素
                    if (listdateanswer.get(i).getAnswer().get(0) != null) {//答案可能为空 为空则不传值
                        // Newlines become commas, so "a\nb" is sent as "a,b".
                        String removen = listdateanswer.get(i).getAnswer().get(0).replaceAll("\n", ",");
                        querymap.put("QST_ID_ANSWER_" + listdateanswer.get(i).getExamid(), removen);//题目id对应答案内容

                    }
                } else { //多选
                    List<String> list = listdateanswer.get(i).getAnswer();
                    for (int j = 0; j < list.size(); j++
                         ) {
                        // Empty strings, such as unfilled blanks, are skipped and not sent.
                        if (list.get(j).equals("")){
                            continue;
                        }
                        multMap.put("QST_ID_ANSWER_" + listdateanswer.get(i).getExamid(), list.get(j));
                    }

                }

            }
        }

        return mService.submitExam("submitExam", 1, 2, Configure.version, tgid, answerpaperid, querymap, multMap);
    }
}
