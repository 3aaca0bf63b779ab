/*
 * Fetches the group list page by page. getMessageList posts cmd=grouplist with the paging numbers
 * through the session's HTTP client and base parameters, then reports the outcome later through
 * the HttpRequestResult callback with TRAINGROUP_GETGROUP_* codes.
 */
package com.wellero.dqxt.untils.api;

import com.google.gson.Gson;
import com.wellero.dqxt.ui.model.ResponseDataArrayModel;
import com.wellero.dqxt.untils.Session;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 学员群组
 */
public class ApiTrainGroup {

    /**
     * The only endpoint used by this class.
     */
    private static final String url = "https://api.example/mobile/api2/traingroup.do";

    /**
     * The caller supplies both the page number and the page size; no userid is added beyond the
     * session's base parameters.
     */
    public static void getMessageList(int pagenum, int perpagecount,
                         final HttpRequestResult hrr){
        final FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "grouplist");
        params.put("pagenum", pagenum+"");
        params.put("perpagecount", perpagecount+"");

        fh.post(ApiTrainGroup.url, params,
                new AjaxCallBack<String>() {
                    @Override
                    public void onFailure(Throwable t, int errorNo,
                                          String strMsg) {
                        hrr.httpRequestResult(HttpRequestResultCode.TRAINGROUP_GETGROUP_FAIL, "请检查网络");
                    }
                    @Override
                    public void onSuccess(String ret) {
                        Gson gson = new Gson();
                        ResponseDataArrayModel rdam;
                        try {
                            rdam = gson.fromJson(ret, ResponseDataArrayModel.class);
                        } catch (Exception e) {
                            hrr.httpRequestResult(HttpRequestResultCode.TRAINGROUP_GETGROUP_FAIL, "请检查网络");
                            return;
                        }
                        // An empty body makes Gson return null, which is reported here as a
                        // failure with the network message rather than being dereferenced.
                        if (rdam == null) {
                            hrr.httpRequestResult(HttpRequestResultCode.TRAINGROUP_GETGROUP_FAIL, "请检查网络");
                        } else if (rdam.getSuccess()) {
                            // Success passes the data list and hasmore for paging.
                            hrr.httpRequestResult(HttpRequestResultCode.TRAINGROUP_GETGROUP_SUCCESS, rdam.getData(), rdam.getHasmore());
                        } else {
                            hrr.httpRequestResult(HttpRequestResultCode.TRAINGROUP_GETGROUP_FAIL, rdam.getMsg());
                        }
                    }
                });

    }
}
