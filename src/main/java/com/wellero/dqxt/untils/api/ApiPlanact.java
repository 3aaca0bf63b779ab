/*
 * Wraps three commands of one plan/task endpoint: a paged list and two detail lookups by id. Each
 * static method takes the HTTP client and base parameters from the session, adds a cmd value and
 * its own arguments, posts them and returns at once. The outcome reaches the caller only through
 * the HttpRequestResult passed in, as a PLANACT_* code plus either data or a message. Replies are
 * parsed with Gson into a success/msg/data envelope, and the success flag decides which code is
 * sent.
 */
package com.wellero.dqxt.untils.api;

import com.google.gson.Gson;
import com.wellero.dqxt.ui.model.PlanDetailModel;
import com.wellero.dqxt.entity.model.PlanTalkDetailModel;
import com.wellero.dqxt.ui.model.ResponseDataArrayModel;
import com.wellero.dqxt.ui.model.ResponseDataModel;
import com.wellero.dqxt.untils.Session;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 行动计划/营销任务/营销计划
 */
public class ApiPlanact {

    /**
     * Shared by all three methods; the cmd parameter tells the server which action to run.
     */
    private static final String url = "https://api.example/mobile/api2/planact.do";

    /**
     * 获取"行动计划","营销任务"列表
     */
    public static void getplan(final int pagenum, int pagecount, int status,
                               final HttpRequestResult hrr){
        // Lists plans or tasks page by page; status is forwarded as-is to filter the list, and the
        // numbers are sent as decimal strings, e.g. page 2 with 10 items becomes pagenum=2 and
        // perpagecount=10.
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "listjson");
        params.put("perpagecount", pagecount + "");
        params.put("pagenum", pagenum + "");
        params.put("status", status+"");
        // The post does not block: getplan returns before the reply arrives, so callers must act
        // inside hrr rather than after this call.
        fh.post(ApiPlanact.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        // A failed request is reported with a fixed check-network message; the
                        // library's errorNo and strMsg are not passed on.
                        hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLAN_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataArrayModel rdam;
                        // Malformed JSON makes Gson throw; that is reported as a retry-later
                        // failure and processing stops.
                        try {
                            rdam = gson.fromJson(ret, ResponseDataArrayModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLAN_FAIL, "请稍后重试");
                            return;
                        }
                        rdam = gson.fromJson(ret, ResponseDataArrayModel.class);
                        // Gson yields null for an empty body, so an empty reply is reported as
                        // retry-later instead of being dereferenced.
                        if (rdam == null) {
                            hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLAN_FAIL, "请稍后重试");
                            return;
                        }
                        if (rdam.getSuccess()) {
                            // On success the raw data list and the hasmore flag are handed over,
                            // so the caller can decide whether to ask for pagenum + 1.
                            hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLAN_SUCCESS, rdam.getData(), rdam.getHasmore());
                        } else {
                            // A refusal from the server passes the server's own msg text to the
                            // caller.
                            hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLAN_FAIL, rdam.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取行动计划详情
     */
    public static void getdetail(int planid, final HttpRequestResult hrr){
        // Fetches one action plan; planid travels as its decimal string under cmd=planinfo.
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "planinfo");
        params.put("id",planid+"");
        fh.post(ApiPlanact.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLANDETAIL_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataModel rm;
                        try {
                            rm = gson.fromJson(ret, ResponseDataModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLANDETAIL_FAIL, "请稍后重试");
                            return;
                        }
                        rm = gson.fromJson(ret, ResponseDataModel.class);
                        if (rm == null) {
                            hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLANDETAIL_FAIL, "请稍后重试");
                            return;
                        }
                        if (rm.getSuccess()) {
                            // The envelope's data field is parsed a second time into
                            // PlanDetailModel, so the caller receives a typed object rather than
                            // raw JSON.
                            PlanDetailModel pdm = gson.fromJson(rm.getData(), PlanDetailModel.class);
                            hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLANDETAIL_SUCCESS, pdm);
                        } else {
                            hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLANDETAIL_FAIL, rm.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取营销任务详情
     */
    public static void gettaskdetail(int taskid, final HttpRequestResult hrr){
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        // Same flow as getdetail, but with cmd=taskinfo and the PLANACT_GETPLANTASKDETAIL_* codes.
        params.put("cmd", "taskinfo");
        params.put("id",taskid+"");
        fh.post(ApiPlanact.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLANTASKDETAIL_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataModel rm;
                        try {
                            rm = gson.fromJson(ret, ResponseDataModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLANTASKDETAIL_FAIL, "请稍后重试");
                            return;
                        }
                        rm = gson.fromJson(ret, ResponseDataModel.class);
                        if (rm == null) {
                            hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLANTASKDETAIL_FAIL, "请稍后重试");
                            return;
                        }
                        if (rm.getSuccess()) {
                            // The task payload is parsed into PlanTalkDetailModel before being
                            // reported.
                            PlanTalkDetailModel ptdm = gson.fromJson(rm.getData(), PlanTalkDetailModel.class);
                            hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLANTASKDETAIL_SUCCESS, ptdm);
                        } else {
                            hrr.httpRequestResult(HttpRequestResultCode.PLANACT_GETPLANTASKDETAIL_FAIL, rm.getMsg());
                        }
                    }
                });
    }
}
