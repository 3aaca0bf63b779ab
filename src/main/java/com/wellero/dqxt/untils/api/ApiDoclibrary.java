/*
 * Static calls to the document-library endpoint, each selected by its cmd parameter: a paged
 * keyword search and a category-children lookup. Both take their HTTP client and parameter set
 * from Session, post asynchronously, and report back only through the HttpRequestResult callback
 * with a success or failure code. The reply is parsed with Gson into ResponseBodyModel. A network
 * failure, a parse exception, a null parse result or a false success flag each ends in the failure
 * code with a message.
 */
package com.wellero.dqxt.untils.api;

import com.google.gson.Gson;
import com.wellero.dqxt.ui.model.ResponseBodyModel;
import com.wellero.dqxt.untils.Session;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 文档库API总类
 */
public class ApiDoclibrary {
    /**
     * Both calls post here, and the cmd value decides which operation the server performs.
     */
    private static final String url = "http://server.example/mobile/api2/doclibrary.do";

    /**
     * 获取文档列表
     *
     * @param hrr
     */
    public static void getDecoment(int pagenum, int perpagecount, String catid, String text, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "search");
        // Numbers are sent as text through string concatenation, so pagenum 3 becomes "3".
        params.put("pagenum", pagenum + "");
        params.put("perpagecount", perpagecount+"");
        params.put("text", text);//搜索的关键字
        params.put("catids", catid);//分类
        // Sent as the fixed string false on every search.
        params.put("debugmode", "false");

        fh.post(url, params, new AjaxCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.DOCLIBARARY_GETDECUMENT_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                ResponseBodyModel rbm;
                Gson gson = new Gson();
                // A reply that Gson cannot parse into ResponseBodyModel throws here and ends the
                // call with the retry message.
                try {
                    rbm = gson.fromJson(ret, ResponseBodyModel.class);
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.DOCLIBARARY_GETDECUMENT_FAIL, "请稍后重试");
                    return;
                }
                rbm = gson.fromJson(ret, ResponseBodyModel.class);
                // Gson returns null for an empty reply body, and that case is reported with the
                // same retry message instead of being dereferenced.
                if (rbm == null) {
                    hrr.httpRequestResult(HttpRequestResultCode.DOCLIBARARY_GETDECUMENT_FAIL, "请稍后重试");
                    return;
                }
                if (rbm.getSuccess()) {

                    // The whole body is passed on, and unpacking it is left to the callback.
                    hrr.httpRequestResult(HttpRequestResultCode.DOCLIBARARY_GETDECUMENT_SUCCESS, rbm.getBody());

                } else {
                    // The server's own message becomes the failure text.
                    hrr.httpRequestResult(HttpRequestResultCode.DOCLIBARARY_GETDECUMENT_FAIL, rbm.getMsg());
                }

            }
        });
    }

    /**
     * 获取文档分类
     *
     * @param catid 传空串时按 -1 查询
     * @param hrr
     */
    public static void getCat(String catid, final HttpRequestResult hrr) {
        // catid must not be null, because equals is called on it directly.
        if (catid.equals("")) {
            catid = "-1";
        }
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "get_categoriechildren");
        params.put("catid", catid);

        fh.post(url, params, new AjaxCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.DOCLIBARARY_GETDECUMENTCAT_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                ResponseBodyModel rbm;
                Gson gson = new Gson();
                try {
                    rbm = gson.fromJson(ret, ResponseBodyModel.class);
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.DOCLIBARARY_GETDECUMENTCAT_FAIL, "请稍后重试");
                    return;
                }

                rbm = gson.fromJson(ret, ResponseBodyModel.class);
                if (rbm == null) {
                    hrr.httpRequestResult(HttpRequestResultCode.DOCLIBARARY_GETDECUMENTCAT_FAIL, "请稍后重试");
                    return;
                }
                if (rbm.getSuccess()) {

                    // Unlike the search call, only the categories array from the body is passed
                    // on, so a successful reply is expected to contain that key.
                    hrr.httpRequestResult(HttpRequestResultCode.DOCLIBARARY_GETDECUMENTCAT_SUCCESS, rbm.getBody().get("categories").getAsJsonArray());

                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.DOCLIBARARY_GETDECUMENTCAT_FAIL, rbm.getMsg());
                }

            }
        });
    }
}
