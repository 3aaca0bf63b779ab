/*
 * Wraps three courseware calls on the mobilecw endpoint. The first is a paged search that also
 * serves hot, newest and per-category listings; the second reads the category tree under a parent
 * id; the third collects or uncollects a courseware. Each method takes Session's client and base
 * parameters, adds a "cmd" and its own fields, posts, and answers through a HttpRequestResult
 * listener. Replies are first checked with Gson as ResponseDataArrayModel and then parsed again
 * for use. The result code depends on the method and, for the search, on the order and category
 * arguments.
 */
package com.wellero.dqxt.untils.api;

import com.google.gson.Gson;
import com.wellero.dqxt.ui.model.ResponseDataArrayModel;
import com.wellero.dqxt.untils.Session;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 课程列表调用
 */

public class ApiMobileCw {
    private static final String url = "http://server.example/mobile/api2/mobilecw.do";

    /**
     * 获取推荐课程
     *
     * @param pagenum -取第N页数据
     * @param perpagecount -每页的记录数
     * @param categoryid -分类id
     * @param searchText -搜索文字
     * @param order -排序方式，hots 或 news，空字符串表示不排序
     * @param hrr  -监听回调
     */
    public static void getCourseware(final String order, int pagenum, int perpagecount,final String categoryid,final String searchText, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "search");
        // An empty categoryid leaves the parameter out; a null one throws here, so callers pass ""
        // for no category.
        if (!categoryid.equals("")) {
            params.put("categoryid", categoryid);
        }
        params.put("pagenum", pagenum + "");
        // The search text is sent on every call, even when it is empty.
        params.put("text", searchText);
        // Only a non-empty order is sent; order must also be non-null, because the callbacks
        // compare it again.
        if (!order.equals("")){
            params.put("order",order);
        }
        params.put("perpagecount", perpagecount + "");
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCOURSEWARE_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                try {
                    // A null parse result, which Gson returns for an empty reply, is turned into
                    // an exception so it joins the failure branch.
                    if (gson.fromJson(ret, ResponseDataArrayModel.class) == null) throw new IllegalStateException();
                } catch (Exception e) {
                    // Failure codes follow the same order of checks as the success codes below.
                    // Order "hots" gives 202 and "news" gives 204; otherwise a non-empty
                    // categoryid gives MOBILECW_GETTAGCW_FAIL, and anything else gives
                    // MOBILECW_GETCOURSEWARE_FAIL.
                    if (order.equals("hots")){
                        hrr.httpRequestResult(202, "请稍后重试");
                    }else if (order.equals("news")){
                        hrr.httpRequestResult(204, "请稍后重试");
                    }else if (!categoryid.equals("")){
                        hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETTAGCW_FAIL, "请稍后重试");
                    }else{
                        hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCOURSEWARE_FAIL, "请稍后重试");
                    }
                    return;
                }
                ResponseDataArrayModel rdam = gson.fromJson(ret, ResponseDataArrayModel.class);
                // Order wins over category. With order "hots" and categoryid "12", success is
                // reported as 201, not as a tag result. With order "" and categoryid "12", it is
                // MOBILECW_GETTAGCW_SUCCESS.
                if (rdam.getSuccess()) {
                    if (order.equals("hots")){
                        hrr.httpRequestResult(201,rdam.getData(),rdam.getHasmore());
                    }else if (order.equals("news")){
                        hrr.httpRequestResult(203,rdam.getData(),rdam.getHasmore());
                    }else if (!categoryid.equals("")){
                        hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETTAGCW_SUCCESS,rdam.getData(),rdam.getHasmore());
                    }else{
                        hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCOURSEWARE_SUCCESS,rdam.getData(),rdam.getHasmore());
                    }
                } else {
                    // A refusal picks its code with the same order of checks and forwards the
                    // server's message.
                    if (order.equals("hots")){
                        hrr.httpRequestResult(202,rdam.getMsg());
                    }else if (order.equals("news")){
                        hrr.httpRequestResult(204,rdam.getMsg());
                    }else if (!categoryid.equals("")){
                        hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETTAGCW_FAIL,rdam.getMsg());
                    }else{
                        hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCOURSEWARE_FAIL, rdam.getMsg());
                    }
                }
            }
        });
    }


    /**
     * 获取课程分类目录
     *
     * @param parentid -父级Id
     * @param hrr      -监听回调
     */
    public static void getCwCatsegory(String parentid, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "getcategorys");
        // parentid is sent as given; there is no empty check here, unlike categoryid in the
        // search.
        params.put("parentid", parentid);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCWCAT_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                try {
                    // Null or malformed replies report the network message, the same text as a
                    // transport failure.
                    if (gson.fromJson(ret, ResponseDataArrayModel.class) == null) throw new IllegalStateException();
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCWCAT_FAIL, "请检查网络");
                    return;
                }
                ResponseDataArrayModel rdam = gson.fromJson(ret, ResponseDataArrayModel.class);
                if (rdam.getSuccess()) {
                    // The category result passes only the data array, with no hasmore flag, since
                    // this call sends no paging fields.
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCWCAT_SUCCESS, rdam.getData());
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_GETCWCAT_FAIL, rdam.getMsg());
                }
            }
        });
    }
    /**
     * 收藏课程
     *
     * @param doing  true:收藏  false:取消收藏
     * @param cwid    -课程id
     * @param hrr  -监听回调
     */
    public static void CollectCourseware(boolean doing, int cwid, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "do_collect");
        // Both values are sent as text, so collecting courseware 42 sends doing "true" and cwid
        // "42".
        params.put("doing", doing+"");
        params.put("cwid", cwid+"");
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_COLLECTCOURSEWARE_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                try {
                    if (gson.fromJson(ret, ResponseDataArrayModel.class) == null) throw new IllegalStateException();
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_COLLECTCOURSEWARE_FAIL, "请检查网络");
                    return;
                }
                ResponseDataArrayModel rdam = gson.fromJson(ret, ResponseDataArrayModel.class);
                if (rdam.getSuccess()) {
                    // The outcome carries no payload: success sends only the code, and a refusal
                    // sends the same fixed message as a network error.
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_COLLECTCOURSEWARE_SUCCESS);
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILECW_COLLECTCOURSEWARE_FAIL, "请检查网络");
                }
            }
        });
    }

}
