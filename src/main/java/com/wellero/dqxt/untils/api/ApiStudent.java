/*
 * Client calls for the trainee side of training: listing own and all trainings, reading a
 * training's detail, summary, members and class rating, and submitting ratings, summaries and
 * confirmations. Every method builds its request the same way: the session's client and base
 * parameters, a cmd naming the server action, usually the training id tpid and often the signed-in
 * user's id. The post is asynchronous, and the reply is parsed into a success/msg/data envelope.
 * Results leave only through the HttpRequestResult callback with a STUDENT_* code: list calls pass
 * data with paging info, detail calls pass a parsed model or raw data, and submit calls pass the
 * code alone.
 */
package com.wellero.dqxt.untils.api;

import com.google.gson.Gson;
import com.wellero.dqxt.ui.model.ResponseDataArrayModel;
import com.wellero.dqxt.ui.model.ResponseDataModel;
import com.wellero.dqxt.ui.model.traino2o.TrainO2ODetailModel;
import com.wellero.dqxt.ui.model.traino2o.TrainO2OSummaryModel;
import com.wellero.dqxt.untils.Session;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 学员所拥有的接口
 */
public class ApiStudent {

    /**
     * Every method in this class posts to this endpoint; the cmd parameter picks the server
     * action.
     */
    private static final String url = "https://api.example/mobile/api2/studentact.do";

    /**
     * 获取我的培训列表
     */
    public static void getMyTrain(int pagenum, int perpagecount,
                         final HttpRequestResult hrr){
        // Lists the current user's trainings, with the caller choosing the page number and page
        // size.
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "getMyTrain");
        params.put("pagenum", pagenum+"");
        params.put("perpagecount", perpagecount+"");
        // The userid is read from the session user while the parameters are built, so that user
        // must be set before the call; a missing user fails here, before any request is sent.
        params.put("userid", Session.initialize().user.getUserid()+"");
        // Returns as soon as the post is queued; the reply is handled later in the callback below.
        fh.post(ApiStudent.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        // A failed request is reported with a fixed check-network message; errorNo
                        // and strMsg are dropped.
                        hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETMYTRAIIN_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataArrayModel rdam;
                        try {
                            // Unparseable JSON is caught and reported with the same network
                            // message as a failed request, so the caller cannot tell the two apart
                            // by their text.
                            rdam = gson.fromJson(ret, ResponseDataArrayModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETMYTRAIIN_FAIL, "请检查网络");
                            return;
                        }
                        // A null envelope (empty body) or a missing success flag counts as
                        // failure; testing getSuccess() against null first keeps a null Boolean
                        // from being unboxed. Example: {"success":false,"msg":"x"} reports failure
                        // with "x", and an empty body reports the network message.
                        if (rdam != null && rdam.getSuccess()!=null && rdam.getSuccess()) {
                            // Success hands over the raw data list and hasmore, so the caller can
                            // load the next page.
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETMYTRAIIN_SUCCESS, rdam.getData(),rdam.getHasmore());
                        } else {
                            // The failure text is the server's msg when an envelope was parsed,
                            // and the network message otherwise.
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETMYTRAIIN_FAIL, rdam != null ? rdam.getMsg() : "请检查网络");
                        }
                    }
                });
    }

    /**
     * 培训列表--全部培训
     */
    public static void getAllTrain(final int pagenum, final int perpagecount,
                                  final HttpRequestResult hrr){
        // Lists all trainings rather than only the user's own. The request shape and reply
        // handling match getMyTrain, but the codes are STUDENT_GETALLTRAIIN_*.
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "getAllTrain");
        params.put("pagenum", pagenum+"");
        params.put("perpagecount", perpagecount+"");
        params.put("userid", Session.initialize().user.getUserid()+"");
        fh.post(ApiStudent.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETALLTRAIIN_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataArrayModel rdam;
                        try {
                            rdam = gson.fromJson(ret, ResponseDataArrayModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETALLTRAIIN_FAIL, "请检查网络");
                            return;
                        }
                        // Same guard as getMyTrain: a null envelope or null success flag falls
                        // through to the failure branch.
                        if (rdam != null && rdam.getSuccess() != null && rdam.getSuccess()) {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETALLTRAIIN_SUCCESS, rdam.getData(), rdam.getHasmore());
                        } else {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETALLTRAIIN_FAIL, rdam != null ? rdam.getMsg() : "请检查网络");
                        }
                    }
                });
    }

    /**
     * 获取培训详情
     */
    public static void getTrainDetail(int tpid,
                                  final HttpRequestResult hrr){
        // Loads one training by tpid; unlike the list calls it sends no userid, so the session
        // user is not read.
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "getTrainDetail");
        params.put("tpid", tpid+"");
        fh.post(ApiStudent.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETTRAIINDETAIL_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataModel rdm;
                        try {
                            // A parse exception ends processing after one failure report with the
                            // network message.
                            rdm = gson.fromJson(ret, ResponseDataModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETTRAIINDETAIL_FAIL, "请检查网络");
                            return;
                        }
                        if (rdm != null && rdm.getSuccess()) {
                            // The data field is parsed into TrainO2ODetailModel; the caller
                            // receives that object, not the envelope.
                            TrainO2ODetailModel towodm = gson.fromJson(rdm.getData(), TrainO2ODetailModel.class);
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETTRAIINDETAIL_SUCCESS, towodm);
                        } else {
                            // A null envelope yields the network message, and a refusal yields the
                            // server's msg.
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETTRAIINDETAIL_FAIL, rdm != null ? rdm.getMsg() : "请检查网络");
                        }
                    }
                });

    }

    /**
     * 提交老师评分
     */
    public static void submitScore(int ttid, String content, int multiple
            ,int taskskill, int funny, int usefull
            ,int tpid, final HttpRequestResult hrr){
        // Submits a rating for class ttid in training tpid: a text comment, four integer scores
        // (multiple, taskskill, funny, usefull) and the user id, all sent as strings.
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "submitScore");
        params.put("ttid",ttid+"");
        params.put("tpid", tpid + "");
        // content + "" sends a null comment as the four-letter text "null".
        params.put("content", content+"");
        params.put("multiple", multiple+"");
        params.put("taskskill", taskskill+"");
        params.put("funny", funny+"");
        params.put("usefull", usefull+"");
        // The rating is tied to the session user, so that user must be set before calling.
        params.put("userid", Session.initialize().user.getUserid()+"");
        fh.post(ApiStudent.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        hrr.httpRequestResult(HttpRequestResultCode.STUDENT_SUBSCORE_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataModel rdm;
                        try {
                            // The reply is parsed only to read the success flag and msg; no
                            // payload is used.
                            rdm = gson.fromJson(ret, ResponseDataModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_SUBSCORE_FAIL, "请检查网络");
                            return;
                        }
                        if (rdm != null && rdm.getSuccess()) {
                            // A submit carries no result data, so success is reported with the
                            // code alone.
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_SUBSCORE_SUCCESS);
                        } else {
                            // On refusal the server's msg is shown; a null envelope falls back to
                            // the network message.
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_SUBSCORE_FAIL, rdm != null ? rdm.getMsg() : "请检查网络");
                        }
                    }
                });

    }

    /**
     * 培训确认
     */
    public static void subTrainConfirm(int confirm,String reason,
                                int arranage,int tpid,
                                      final HttpRequestResult hrr){
        // Sends the user's confirmation for training tpid: confirm and arranage go as decimal
        // strings, and reason goes as given. No userid is added here.
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "setTrainConfirm");
        params.put("tpid", tpid+"");
        params.put("confirm", confirm+"");
        // Unlike content in submitScore, reason is passed without + "", so a null reason reaches
        // AjaxParams unchanged.
        params.put("reason", reason);
        params.put("arranage", arranage+"");
        fh.post(ApiStudent.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINCONFIRM_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataModel rdm;
                        try {
                            rdm = gson.fromJson(ret, ResponseDataModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINCONFIRM_FAIL, "请检查网络");
                            return;
                        }
                        if (rdm != null && rdm.getSuccess()) {
                            // As with the other submits, success carries only the code.
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINCONFIRM_SUCCESS);
                        } else {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINCONFIRM_FAIL, rdm != null ? rdm.getMsg() : "请检查网络");
                        }
                    }
                });

    }

    /**
     * 提交学员总结
     */
    public static void submitSummary(String content, int tpid,
            final HttpRequestResult hrr){
        // Posts the user's written summary for training tpid; content is passed as given, and the
        // session user must be set because its userid is added.
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "submitSummary");
        params.put("tpid", tpid+"");
        params.put("content", content);
        params.put("userid", Session.initialize().user.getUserid()+"");
        fh.post(ApiStudent.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINSUBSUMMARY_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataModel rdm;
                        try {
                            rdm = gson.fromJson(ret, ResponseDataModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINSUBSUMMARY_FAIL, "请检查网络");
                            return;
                        }
                        if (rdm != null && rdm.getSuccess()) {
                            // Success carries no data; only the code is reported.
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINSUBSUMMARY_SUCCESS);
                        } else {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINSUBSUMMARY_FAIL, rdm != null ? rdm.getMsg() : "请检查网络");
                        }
                    }
                });
    }
    /**
     * 获取学员总结列表
     */
    public static void getSummary(int tpid,
                        final HttpRequestResult hrr){
        // Reads the summary stored for training tpid for the session user.
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "getSummary");
        params.put("tpid", tpid+"");
        params.put("userid", Session.initialize().user.getUserid()+"");
        fh.post(ApiStudent.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINGETSUMMARY_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataModel rdm;
                        try {
                            // A parse exception is reported with the network message and stops
                            // processing.
                            rdm = gson.fromJson(ret, ResponseDataModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINGETSUMMARY_FAIL, "请检查网络");
                            return;
                        }
                        if (rdm != null && rdm.getSuccess()) {
                            // The data field is parsed into one TrainO2OSummaryModel, which is
                            // what the caller receives.
                            TrainO2OSummaryModel tsm = gson.fromJson(rdm.getData(), TrainO2OSummaryModel.class);
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINGETSUMMARY_SUCCESS,tsm);
                        } else {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINGETSUMMARY_FAIL, rdm != null ? rdm.getMsg() : "请检查网络");
                        }
                    }
                });
    }
    /**
     * 获取成员列表
     */
    public static void getMemberList(int pagenum,int tpid,
                                  final HttpRequestResult hrr){
        // Lists the members of training tpid; the caller chooses only the page, since the page
        // size is fixed below.
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "getTrainStudents");
        params.put("tpid", tpid+"");
        params.put("pagenum", pagenum+"");
        // Page size is fixed at 20, e.g. pagenum=3 asks for members 41 to 60 if the server pages
        // from 1.
        params.put("perpagecount", "20");
        params.put("userid", Session.initialize().user.getUserid()+"");
        fh.post(ApiStudent.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINGETMEMBERLIST_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataArrayModel rdam;
                        try {
                            rdam = gson.fromJson(ret, ResponseDataArrayModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINGETMEMBERLIST_FAIL, "请检查网络");
                            return;
                        }
                        if (rdam != null && rdam.getSuccess()) {
                            // Member lists also pass rdam.getTotal() after the data and hasmore,
                            // using the four-argument callback form.
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINGETMEMBERLIST_SUCCESS, rdam.getData(), rdam.getHasmore(), rdam.getTotal());
                        } else {
                            // A refusal yields the server's msg, and a null envelope yields the
                            // network message.
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINGETMEMBERLIST_FAIL, rdam != null ? rdam.getMsg() : "请检查网络");
                        }
                    }
                });
    }

    /**
     * 搜索成员列表
     */
    public static void searchMemberList(String text, int pagenum,int tpid,
                                     final HttpRequestResult hrr){
        // Searches members of training tpid by text, using the same fixed page size of 20 as
        // getMemberList.
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "searchStudent");
        params.put("tpid", tpid+"");
        // text + "" sends a null query as the text "null".
        params.put("text", text+"");
        params.put("pagenum", pagenum+"");
        params.put("perpagecount", "20");
        params.put("userid", Session.initialize().user.getUserid()+"");
        fh.post(ApiStudent.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINSEARCHMEMBERLIST_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataArrayModel rdam;
                        try {
                            rdam = gson.fromJson(ret, ResponseDataArrayModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINSEARCHMEMBERLIST_FAIL, "请检查网络");
                            return;
                        }
                        if (rdam != null && rdam.getSuccess()) {
                            // Reply handling matches getMemberList, including the total, but uses
                            // the search codes.
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINSEARCHMEMBERLIST_SUCCESS, rdam.getData(), rdam.getHasmore(), rdam.getTotal());
                        } else {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_TRAINSEARCHMEMBERLIST_FAIL, rdam != null ? rdam.getMsg() : "请检查网络");
                        }
                    }
                });
    }

    /**
     * 获取课堂评分
     */
    public static void getScore(int ttid,int tpid,
                                final HttpRequestResult hrr){
        // Fetches the rating for class ttid in training tpid; no userid is sent.
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "getScore");
        params.put("tpid", tpid+"");
        params.put("ttid", ttid+"");
        fh.post(ApiStudent.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETGRADE_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataModel rdm;
                        try {
                            rdm = gson.fromJson(ret, ResponseDataModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETGRADE_FAIL, "请检查网络");
                            return;
                        }
                        if (rdm != null && rdm.getSuccess()) {
                            // The raw data field is passed through unparsed, leaving its
                            // interpretation to the caller.
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETGRADE_SUCCESS, rdm.getData());
                        } else {
                            // On refusal the server's msg is shown; a null envelope falls back to
                            // the network message.
                            hrr.httpRequestResult(HttpRequestResultCode.STUDENT_GETGRADE_FAIL, rdm != null ? rdm.getMsg() : "请检查网络");
                        }
                    }
                });
    }

}
