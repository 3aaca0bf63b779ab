/*
 * Sends user-account requests to a remote API and reports each outcome through a HttpRequestResult
 * callback. The requests cover updating one profile field, searching users by name, signing,
 * resetting a password and fetching user info. Every method takes a FinalHttp client from
 * Session.initialize(), and the POST methods also take its base AjaxParams and add a "cmd" plus
 * their own fields. The outcome arrives later in an AjaxCallBack: a transport failure reports a
 * *_FAIL code with a network message, and a body Gson cannot parse, or parses to null, reports
 * *_FAIL with a retry message. Otherwise the server's success flag picks *_SUCCESS, with a payload
 * for search and info, or *_FAIL with the server's msg.
 */
package com.wellero.dqxt.untils.api;

import com.google.gson.Gson;
import com.wellero.dqxt.ui.model.ResponseBodyModel;
import com.wellero.dqxt.ui.model.ResponseDataModel;
import com.wellero.dqxt.ui.model.UserInfoModel;
import com.wellero.dqxt.untils.Session;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class ApiUser {
    /**
     * Endpoint for every POST method here; sign has a parameter also named url that shadows this
     * field, so sign never uses it.
     */
    private static final String url = "http://api.example/mobile/api2/user.do";


    /**
     * type picks the field that carries content: 1 sex, 2 email, 3 mobile, 4 name; any other value
     * adds no field, and the request is still posted with only cmd and the session parameters.
     */
    public static void updatainfo(int type,String content,HttpRequestResult hrr){
        FinalHttp fh = Session.initialize().buildHTTP();
        // Base parameters from the session; this request's own fields are added on top before
        // posting.
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "update_info");
        switch (type){
            case 1: params.put("sex", content);break;
            case 2: params.put("email", content);break;
            case 3: params.put("mobile", content);break;
            case 4: params.put("name", content);break;
        }
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // Reached on transport errors; the message is the same text as
                // HttpRequestResultCode.DQXT_NOTNETWORK.
                hrr.httpRequestResult(HttpRequestResultCode.USER_UPDATAINFO_FAIL, "请检查网络");
            }
            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                ResponseDataModel rm ;
                // Gson returns null rather than throwing for an empty body, so the null check
                // sends that case down the same failure path as malformed JSON.
                try {
                    rm = gson.fromJson(ret, ResponseDataModel.class);
                    if (rm == null) throw new IllegalStateException();
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_UPDATAINFO_FAIL, "请稍后重试");
                    return;
                }
                // Parses the same body again; since the check above succeeded on identical input,
                // this result is also non-null.
                rm = gson.fromJson(ret, ResponseDataModel.class);
                if (rm.getSuccess()) {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_UPDATAINFO_SUCCESS);
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_UPDATAINFO_FAIL, rm.getMsg());
                }
            }
        });
    }
    /**
     * pagenum is sent as text and the page size is fixed at 20, so page 2 asks for results 21 to
     * 40 if pages count from 1.
     */
    public static void searchUser(int pagenum,String name,HttpRequestResult hrr){
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "searchByName");
        params.put("pagenum", String.valueOf(pagenum));
        params.put("perpagecount", "20");
        params.put("name", name);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.USER_SEARCHUSER_FAIL, "请检查网络");
            }
            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                ResponseBodyModel rbm ;
                try {
                    rbm = gson.fromJson(ret, ResponseBodyModel.class);
                    if (rbm == null) throw new IllegalStateException();
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_SEARCHUSER_FAIL, "请稍后重试");
                    return;
                }
                rbm = gson.fromJson(ret, ResponseBodyModel.class);
                if (rbm.getSuccess()) {
                    // The callback receives three values in order: the code, the body's "users" as
                    // a JSON array, and its "hasmore" flag as a boolean.
                    hrr.httpRequestResult(HttpRequestResultCode.USER_SEARCHUSER_SUCCESS,rbm.getBody().get("users").getAsJsonArray(),rbm.getBody().get("hasmore").getAsBoolean());
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_SEARCHUSER_FAIL, rbm.getMsg());
                }
            }
        });
    }
    public static void sign(String url,HttpRequestResult hrr){
        FinalHttp fh = Session.initialize().buildHTTP();
        fh.get("http://api.example"+url, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.USER_SIGN_FAIL, "请检查网络");
            }
            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                ResponseBodyModel rbm ;
                try {
                    rbm = gson.fromJson(ret, ResponseBodyModel.class);
                    if (rbm == null) throw new IllegalStateException();
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_SIGN_FAIL, "请稍后重试");
                    return;
                }
                rbm = gson.fromJson(ret, ResponseBodyModel.class);
                // Comparing with Boolean.TRUE treats a missing (null) success flag as failure
                // instead of unboxing it.
                if (Boolean.TRUE.equals(rbm.getSuccess())) {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_SIGN_SUCCESS);
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_SIGN_FAIL, rbm.getMsg());
                }
            }
        });
    }

    /**
     * 重置密码
     * @param email
     * @param hrr
     */
    public static void resetpssword(String email,HttpRequestResult hrr){
        // Same pattern as updatainfo, but failures pass the shared message constants from
        // HttpRequestResultCode rather than literal strings.
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "resetpwd");
        params.put("email", email);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.USER_RESETPASSWORD_FAIL, HttpRequestResultCode.DQXT_NOTNETWORK);
            }
            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                ResponseDataModel rm ;
                try {
                    rm = gson.fromJson(ret, ResponseDataModel.class);
                    if (rm == null) throw new IllegalStateException();
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_RESETPASSWORD_FAIL, HttpRequestResultCode.DQXT_SERVER_ERROR);
                    return;
                }
                rm = gson.fromJson(ret, ResponseDataModel.class);
                if (rm.getSuccess()) {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_RESETPASSWORD_SUCCESS);
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_RESETPASSWORD_FAIL, rm.getMsg());
                }
            }
        });
    }

    /**
     * 获取userinfo
     * @param imid
     * @param hrr
     */
    public static void getinfo(String imid, HttpRequestResult hrr){
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "get_info");
        params.put("imid", imid);
        // userid is always sent, with an empty value, alongside imid.
        params.put("userid", "");
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.USER_GETINFO_FAIL, HttpRequestResultCode.DQXT_NOTNETWORK);
            }
            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                ResponseBodyModel rm ;
                try {
                    rm = gson.fromJson(ret, ResponseBodyModel.class);
                    if (rm == null) throw new IllegalStateException();
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_GETINFO_FAIL, HttpRequestResultCode.DQXT_SERVER_ERROR);
                    return;
                }
                // Unlike the other methods, the model from the checked parse is used directly,
                // with no second parse.
                if (rm.getSuccess()){
                    // Converts the body's "userinfo" element with the same Gson instance and hands
                    // the resulting model to the callback as the second value.
                    UserInfoModel uInfoModel = gson.fromJson(rm.getBody().get("userinfo"),UserInfoModel.class);
                    hrr.httpRequestResult(HttpRequestResultCode.USER_GETINFO_SUCCESS, uInfoModel);
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.USER_GETINFO_FAIL, rm.getMsg());
                }
            }
        });
    }
}
