/*
 * Fetches one page of the user's courseware learning history from the learnrecord endpoint and
 * reports it to a HttpRequestResult listener. The request carries the "listjson_cw" command and
 * paging fields on top of Session's base parameters. The reply is parsed with Gson into
 * ResponseDataArrayModel, and the outcome is reported with the MOBILECW_GETCOURSEWARE_RECORD
 * success or fail code.
 */
package com.wellero.dqxt.untils.api;

import com.google.gson.Gson;
import com.wellero.dqxt.ui.model.ResponseDataArrayModel;
import com.wellero.dqxt.untils.Session;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 课程历史调用
 */

public class ApiMobilelearnRecord {
    private static final String url = "http://server.example/mobile/api2/mobilelearnrecord.do";
    /**
     * 获取历史课程
     *
     * @param pagenum -取第N页数据
     * @param perpagecount -每页的记录数
     * @param hrr  -监听回调
     */
    public static void getCwRecord(int pagenum, int perpagecount, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        // The command name is the same as in the collection call; only the endpoint tells the two
        // lists apart.
        params.put("cmd", "listjson_cw");
        params.put("pagenum", pagenum + "");
        params.put("perpagecount", perpagecount + "");
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCOURSEWARE_RECORD_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                try {
                    // A null parse result, which Gson gives for an empty reply, is raised as an
                    // exception so it joins the malformed-JSON branch and reports a retry-later
                    // message.
                    if (gson.fromJson(ret, ResponseDataArrayModel.class) == null) throw new IllegalStateException();
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCOURSEWARE_RECORD_FAIL, "请稍后重试");
                    return;
                }
                ResponseDataArrayModel rdam = gson.fromJson(ret, ResponseDataArrayModel.class);
                // A success flag without a data array still counts as a failure and reports the
                // server's message; otherwise the array and the hasmore flag go to the listener.
                if (rdam.getSuccess() && rdam.getData() != null) {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCOURSEWARE_RECORD_SUCCESS, rdam.getData(),rdam.getHasmore());
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCOURSEWARE_RECORD_FAIL, rdam.getMsg());
                }
            }
        });
    }
}
