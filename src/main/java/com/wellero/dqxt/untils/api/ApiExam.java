/*
 * Static exam operations against one endpoint: listing exams page by page, starting or resuming an
 * exam, submitting answers, reading a paper's question-type breakdown and notifying the server
 * that the user left. Each call gets its HTTP client from Session and sends a cmd. In the
 * asynchronous callback it parses the JSON reply with Gson into a call-specific model, then
 * reports to HttpRequestResult with a result code and payload. beginExam and getkeepupexam both
 * report an answer paper id, and submitExam and notifyUserLeave each take one as an argument.
 */
package com.wellero.dqxt.untils.api;

import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.wellero.dqxt.entity.model.QuestionTypeInfoModel;
import com.wellero.dqxt.ui.model.ResponseBodyModel;
import com.wellero.dqxt.entity.model.exam.ExamAnswerModel;
import com.wellero.dqxt.entity.model.exam.ExamListModel;
import com.wellero.dqxt.entity.model.exam.ExamThemeModel;
import com.wellero.dqxt.untils.Session;

import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class ApiExam {

    /**
     * Every call except submitExam posts form parameters to this address, while submitExam sends a
     * GET to the same path with its parameters in the query string.
     */
    private static final String url = "http://server.example/tsap/exammobile.do";

    /**
     * 获取考试列表
     * tested 为 2 时结果以 903 返回，否则以 901 返回
     *
     * @param tested
     * @param hrr
     */
    public static void getExamList(int tested, int pageCur, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "getExamList");
        params.put("pageCur", pageCur + "");
        // The page size is fixed at 20, and callers choose only the page.
        params.put("pageSize", "20");
        params.put("tested", tested + "");

        fh.post(url, params, new AjaxCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.EXAM_GETOKLIST_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                ExamListModel elm;
                Gson gson = new Gson();
                // Any exception in this block, including one from a null model when the reply is
                // empty, lands in the catch below and is reported as a network failure.
                try {

                    elm = gson.fromJson(ret, ExamListModel.class);

                    // A page size below 1, for example 0, is treated as no data and reported as a
                    // failure.
                    if (elm.getPageSize() < 1) {
                        hrr.httpRequestResult(HttpRequestResultCode.EXAM_GETOKLIST_FAIL, "暂无数据");
                        return;
                    }
                    boolean hasmorewait = false;
                    // More pages exist only when pageCount exceeds pageCur: pageCount 3 with
                    // pageCur 2 gives true, and pageCur 3 gives false.
                    if (elm.getPageCount() > elm.getPageCur()) {
                        hasmorewait = true;
                    }
                    // tested chooses only the success code, and failures use the same code
                    // whatever tested is.
                    if (tested == 2) {
                        hrr.httpRequestResult(HttpRequestResultCode.EXAM_GETWAITLIST_SUCCESS, elm.getList(), hasmorewait);
                    } else {
                        JsonArray ja = elm.getList();
                        ja.size();
                        hrr.httpRequestResult(HttpRequestResultCode.EXAM_GETOKLIST_SUCCESS, elm.getList(), hasmorewait);
                    }
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_GETOKLIST_FAIL, "请检查网络");
                }
            }
        });
    }

    /**
     * 获取继续答题试卷题目
     *
     * @param tgid
     * @param tst
     * @param hrr
     */
    public static void getkeepupexam(int apid, int tgid, Integer tst, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "continueExam");
        params.put("tg_id", tgid + "");
        params.put("ap_id", apid + "");

        fh.post(url, params, new AjaxCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.EXAM_KEEPUPEXAM_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                ExamThemeModel etm;
                Gson gson = new Gson();
                try {
                    etm = gson.fromJson(ret, ExamThemeModel.class);
                    // On success seven values are passed in a fixed order: content list, question
                    // list, answer paper id, remaining seconds, user answers, the getOutcout value
                    // and leave number. The receiving callback must read them in that order.
                    if (etm.isSuccess()) {
                        hrr.httpRequestResult(HttpRequestResultCode.EXAM_KEEPUPEXAM_SUCCESS, etm.getExamQuestionItemContentList(), etm.getExmQuestionList(), etm.getAnswerPaperId(), etm.getLeftseconds(), etm.getUseranswer(), etm.getOutcout(), etm.getLeaveNumber());
                    } else {
                        // When the success flag is false, the server's message is forwarded.
                        hrr.httpRequestResult(HttpRequestResultCode.EXAM_KEEPUPEXAM_FAIL, etm.getMsg());
                    }
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_KEEPUPEXAM_FAIL, "请检查网络");
                }
            }
        });
    }

    /**
     * 开始考试
     *
     * @param type 为 1 时 tgid 作为 tg_id 发送，否则作为 tst_id
     * @param tgid
     * @param hrr
     */
    public static void beginExam(int type, int tgid, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "beginExam");
        // type 1 sends the id as tg_id, and any other type sends it as tst_id, so type 2 with tgid
        // 15 sends tst_id=15.
        if (type == 1) {
            params.put("tg_id", tgid + "");
        } else {
            params.put("tst_id", tgid + "");
        }
        fh.post(url, params, new AjaxCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // This call reports with literal codes rather than HttpRequestResultCode
                // constants: 908 on every failure path and 907 on success.
                hrr.httpRequestResult(908, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                ExamThemeModel etm;
                Gson gson = new Gson();
                try {
                    etm = gson.fromJson(ret, ExamThemeModel.class);
                    if (etm.isSuccess()) {
                        // The argument order here differs from getkeepupexam's: item list,
                        // question list, answer paper id, apid, time length and leave number.
                        hrr.httpRequestResult(907, etm.getItemlist(), etm.getQuestionlist(), etm.getAnswerPaperId(), etm.getApid(), etm.getAm_timelength(), etm.getLeaveNumber());
                    } else {
                        hrr.httpRequestResult(908, etm.getMsg());
                    }
                } catch (Exception e) {
                    hrr.httpRequestResult(908, "请检查网络");
                }
            }
        });
    }

    /**
     * 提交答案
     *
     * @param tgid
     * @param answerPaperId  答卷id
     * @param listdataanswer 答案列表
     * @param hrr
     */
    public static void submitExam(int tgid, int answerPaperId, List<ExamAnswerModel> listdataanswer, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        // Paging and version values are fixed in the URL, and only tg_id and answerPaperId vary
        // with the arguments.
        String urlsub = "http://server.example/tsap/exammobile.do?cmd=submitExam" + "&pageCur=1" + "&pageSize=2" + "&version=1.0.0" + "&tg_id=" + tgid + "&answerPaperId=" + answerPaperId;
        // One QST_ID_ANSWER_<examid> pair is appended per non-empty answer, so an item with
        // several answers repeats the key. For example, examid 12 with answers A, empty and C adds
        // QST_ID_ANSWER_12=A and QST_ID_ANSWER_12=C.
        for (int i = 0; i < listdataanswer.size(); i++) {
            for (int j = 0; j < listdataanswer.get(i).getAnswer().size(); j++) {
                if (!listdataanswer.get(i).getAnswer().get(j).equals("")) {
                    // Uri.encode escapes each answer, so characters such as & or spaces cannot
                    // split the query string.
                    urlsub += "&QST_ID_ANSWER_" + listdataanswer.get(i).getExamid() + "=" + Uri.encode(listdataanswer.get(i).getAnswer().get(j));
                }

            }


        }
        Log.e("sss", urlsub);
        // Unlike the other calls, no Session parameter set is attached, and everything the server
        // receives is in urlsub.
        fh.get(urlsub, new AjaxCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.EXAM_SUBEXAM_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                ResponseBodyModel rbm;
                Gson gson = new Gson();
                try {
                    rbm = gson.fromJson(ret, ResponseBodyModel.class);
                } catch (Exception e1) {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_SUBEXAM_FAIL, "请检查网络");
                    return;
                }
                // Gson yields null for an empty reply, which is handled here as a failure.
                if (rbm == null) {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_SUBEXAM_FAIL, "请检查网络");
                    return;
                }
                if (rbm.getSuccess()) {
                    // Success carries no payload, only the code.
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_SUBEXAM_SUCCESS);
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_SUBEXAM_FAIL, rbm.getMsg());
                }
            }
        });
    }

    /**
     * 查看试卷分布信息
     *
     * @param tg_id
     * @param pageCur
     * @param hrr
     */
    public static void getTestPaperInfo(int tg_id, int pageCur, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "getTestPaperInfo");
        params.put("pageCur", pageCur + "");
        // Fixed page size of 20, as in getExamList.
        params.put("pageSize", "20");
        params.put("tg_id", tg_id + "");
        fh.post(url, params, new AjaxCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.EXAM_GETTYPE_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                QuestionTypeInfoModel qtim;
                Gson gson = new Gson();
                try {
                    qtim = gson.fromJson(ret, QuestionTypeInfoModel.class);
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_GETTYPE_FAIL, "请检查网络");
                    return;
                }
                if (qtim == null) {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_GETTYPE_FAIL, "请检查网络");
                    return;
                }
                // A reply marked successful but lacking the question-type info is still reported
                // as a failure. On success the whole parsed model is handed over.
                if (qtim.getSuccess() && qtim.getPaperQuestionTypeInfo() != null) {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_GETTYPE_SUCCESS, qtim);
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_GETTYPE_FAIL, "请检查网络");
                }
            }
        });
    }

    /**
     * 通知用户离开
     *
     * @param answerpaperid
     * @param hrr
     */
    public static void notifyUserLeave(int answerpaperid, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "notifyUserLeave");
        params.put("answerpaperid", answerpaperid + "");
        // newleavetimes is always sent as 0.
        params.put("newleavetimes", "0");
        fh.post(url, params, new AjaxCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.EXAM_NOTIFYUSERLEAVE_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                QuestionTypeInfoModel qtim;
                Gson gson = new Gson();
                try {
                    // The reply is read with QuestionTypeInfoModel only for its success flag, and
                    // nothing else from it is forwarded.
                    qtim = gson.fromJson(ret, QuestionTypeInfoModel.class);
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_NOTIFYUSERLEAVE_FAIL, "请检查网络");
                    return;
                }
                if (qtim == null) {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_NOTIFYUSERLEAVE_FAIL, "请检查网络");
                    return;
                }
                if (qtim.getSuccess()) {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_NOTIFYUSERLEAVE_SUCCESS);
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.EXAM_NOTIFYUSERLEAVE_FAIL, "请检查网络");
                }
            }
        });
    }
}
