/*
 * Fetches one page of the user's collected coursewares from the collection endpoint and reports it
 * to a HttpRequestResult listener. The reply is parsed into ResponseDataArrayModel, and its data
 * array and hasmore flag are passed on with MOBILECW_GETCOURSEWARE_COLLECT_SUCCESS. Network
 * errors, malformed JSON and refusals report the matching FAIL code.
 */
package com.wellero.dqxt.untils.api;

import com.google.gson.Gson;
import com.wellero.dqxt.ui.model.ResponseDataArrayModel;
import com.wellero.dqxt.untils.Session;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 我的收藏调用
 */

public class ApiMobileCollection {
    private static final String url = "http://server.example/mobile/api2/mobilecollection.do";

    /**
     * 获取收藏的课件
     *
     * @param pagenum -取第N页数据
     * @param perpagecount -每页的记录数
     * @param hrr  -监听回调
     */
    public static void getCwCollect(int pagenum, int perpagecount, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "listjson_cw");
        params.put("pagenum", pagenum + "");
        params.put("perpagecount", perpagecount + "");
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCOURSEWARE_COLLECT_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                try {
                    // This first parse only checks the JSON; its result is discarded and the reply
                    // is parsed again below.
                    gson.fromJson(ret, ResponseDataArrayModel.class);
                } catch (Exception e) {
                    // Malformed replies get a retry-later message, unlike the network message used
                    // when the request itself fails.
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCOURSEWARE_COLLECT_FAIL, "请稍后重试");
                    return;
                }
                ResponseDataArrayModel rdam = gson.fromJson(ret, ResponseDataArrayModel.class);
                // Success also needs a non-null data array, so a success reply without data is
                // treated as a failure and reports the server's message.
                if (rdam.getSuccess() && rdam.getData() != null) {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCOURSEWARE_COLLECT_SUCCESS, rdam.getData(),rdam.getHasmore());
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCOURSEWARE_COLLECT_FAIL, rdam.getMsg());
                }
            }
        });
    }
}
