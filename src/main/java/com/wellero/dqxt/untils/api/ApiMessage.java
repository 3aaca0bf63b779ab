/*
 * Loads one page of the user's messages from the message endpoint with the "load" command and
 * hands the result to a HttpRequestResult listener. The parameters start from Session's base set,
 * with paging fields added. The Gson-parsed ResponseBodyModel decides the outcome.
 * MESSAGE_GETMSGLIST_SUCCESS carries the "messages" array and the "hasmore" flag.
 * MESSAGE_GETMSGLIST_FAIL carries either a fixed network message or the server's text.
 */
package com.wellero.dqxt.untils.api;

import com.google.gson.Gson;
import com.wellero.dqxt.ui.model.ResponseBodyModel;
import com.wellero.dqxt.untils.Session;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 消息模块调用
 */

public class ApiMessage {
    private static final String url = "http://server.example/mobile/api2/message.do";


    /**
     * 拉消息
     *
     * @param pagenum      -取第N页数据
     * @param perpagecount -每页的记录数
     * @param hrr          -监听回掉
     */
    public static void getMessageList(int pagenum, int perpagecount, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "load");
        params.put("pagenum", pagenum + "");
        params.put("perpagecount", perpagecount + "");
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Transport errors drop the library's error details and report a fixed message.
                hrr.httpRequestResult(HttpRequestResultCode.MESSAGE_GETMSGLIST_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                ResponseBodyModel rbm;
                try {
                    rbm = gson.fromJson(ret, ResponseBodyModel.class);
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.MESSAGE_GETMSGLIST_FAIL, "请检查网络");
                    return;
                }
                if (rbm.getSuccess()) {
                    // Both values are read from the body JSON object; hasmore is passed with the
                    // array, so paging decisions stay with the caller.
                    hrr.httpRequestResult(HttpRequestResultCode.MESSAGE_GETMSGLIST_SUCCESS, rbm.getBody().getAsJsonArray("messages"),rbm.getBody().get("hasmore").getAsBoolean());
                } else {
                    // A server-side refusal forwards the server's own message instead of the fixed
                    // text.
                    hrr.httpRequestResult(HttpRequestResultCode.MESSAGE_GETMSGLIST_FAIL, rbm.getMsg());
                }
            }
        });
    }
}
