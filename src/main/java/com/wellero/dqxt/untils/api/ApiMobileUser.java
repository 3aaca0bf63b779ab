/*
 * Covers the user account calls: getting an RSA public key and random value, logging in, loading
 * profile info, changing the password and uploading a head image. Each method builds a client and
 * base parameters from Session, posts a "cmd" with its fields, and reports through a
 * HttpRequestResult listener. getrsapublickey stores the returned session id in
 * Session.jsessionid. login and getInfo write the parsed InfoModel, and login also the UserModel,
 * into Session before notifying the listener. login sends its password argument unchanged as
 * securepassword; the key and random value from getrsapublickey only go to the listener and are
 * not used here.
 */
package com.wellero.dqxt.untils.api;

import android.content.Context;

import com.google.gson.Gson;
import com.obrino.library.jpush.JpushCore;
import com.wellero.dqxt.ui.model.InfoModel;
import com.wellero.dqxt.ui.model.ResponseDataModel;
import com.wellero.dqxt.ui.model.RsaModel;
import com.wellero.dqxt.ui.model.UserModel;
import com.wellero.dqxt.untils.Session;

import java.io.File;
import java.io.FileNotFoundException;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 用户调用
 */

public class ApiMobileUser {
    /**
     * This plain-HTTP endpoint is used by login, getInfo and the head-image upload.
     */
    private static final String url = "http://server.example/mobile/api2/mobileuser.do";
    /**
     * The HTTPS variant is used only by amendPassword.
     */
    private static final String secureUrl = "https://server.example/mobile/api2/mobileuser.do";

    private  static SSLSocketFactory SocketFactory;
    /**
     * 登入
     *
     * @param account  - 用户名
     * @param password - 密码
     * @param hrr      -登入监听
     */
    public static void login(final String account, final String password, final HttpRequestResult hrr, Context context) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "login");
        params.put("account", account);
        params.put("securepassword", password);
        // The device key and login uuid are taken from Session as they stand at call time; the
        // push registration id comes from JpushCore through the passed Context.
        params.put("devicekey", Session.initialize().devicekey);
        String RegistrationID = JpushCore.getRegistrationID(context);
        params.put("pushkey", RegistrationID);
        params.put("loginuuid", Session.initialize().loginuuid);
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_LOGIN_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                try {
                    // A null or malformed reply reports a retry-later message, separate from the
                    // network message used when the request itself fails.
                    if (gson.fromJson(ret, ResponseDataModel.class) == null) throw new IllegalStateException();
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_LOGIN_FAIL, "请稍后重试");
                    return;
                }
                ResponseDataModel rm = gson.fromJson(ret, ResponseDataModel.class);
                if (rm.getSuccess()) {
                    // The data object holds two parts: "info" is parsed into InfoModel for
                    // Session.userInfo and "user" into UserModel for Session.user. Both are set
                    // before the listener is called, so the listener can already read them from
                    // Session.
                    Session.initialize().userInfo = gson.fromJson(rm.getData().get("info").getAsJsonObject(), InfoModel.class);
                    Session.initialize().user = gson.fromJson(rm.getData().get("user").getAsJsonObject(), UserModel.class);
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_LOGIN_SUCCESS);
                } else {
                    // Refusals forward the server's own message.
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_LOGIN_FAIL, rm.getMsg());
                }
            }
        });
    }
    /**
     * 获取加密随机
     *
     */
    public static void getrsapublickey(final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "getrsapublickey");

        // This call posts to the separate encrypt endpoint, not to the user endpoint.
        fh.post("http://server.example/secure/encrypt.do", params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_GETRSAPUBLICKEY_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                try {
                    if (gson.fromJson(ret, RsaModel.class) == null) throw new IllegalStateException();
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_GETRSAPUBLICKEY_FAIL, "请稍后重试");
                    return;
                }
                RsaModel rm = gson.fromJson(ret, RsaModel.class);
                // RsaModel signals success with a result flag, not with a success field.
                if (rm.getResult()) {
                    // The session id is stored in Session before the listener is called, so
                    // Session already holds it when the listener runs.
                    String jsessionid = rm.getSessionid().toString();
                    Session.initialize().jsessionid = jsessionid;
                    // The success callback carries two values: first the random value, then the
                    // RSA public key.
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_GETRSAPUBLICKEY_SUCCESS,rm.getRandom(), rm.getRsapublickey());
                } else {
                    // This failure passes the boolean result flag, not a message text.
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_GETRSAPUBLICKEY_FAIL, rm.getResult());
                }
            }
        });
    }

    /**
     * 获取个人信息
     *
     * @param hrr -监听回调
     */
    public static void getInfo(final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "get_info");
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_GETINFO_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                try {
                    if (gson.fromJson(ret, ResponseDataModel.class) == null) throw new IllegalStateException();
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_GETINFO_FAIL, "请稍后重试");
                    return;
                }
                ResponseDataModel rm = gson.fromJson(ret, ResponseDataModel.class);
                if (rm.getSuccess()) {
                    // get_info returns the profile directly as data, unlike login, which nests it
                    // under "info"; only Session.userInfo is replaced.
                    Session.initialize().userInfo = gson.fromJson(rm.getData(), InfoModel.class);
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_GETINFO_SUCCESS);
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_GETINFO_FAIL, rm.getMsg());
                }
            }
        });
    }

    /**
     * 修改密码
     *
     * @param oldpassword - 老密码
     * @param newpassword - 新密码
     * @param hrr         -修改监听
     */
    public static void amendPassword(String oldpassword, String newpassword, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "updatepassword");
        // Both passwords are sent as given; this method does not transform them.
        params.put("newpassword", newpassword);
        params.put("oldpassword", oldpassword);
        // The password change goes to the HTTPS endpoint.
        fh.post(secureUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_AMENDPASSWORD_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                try {
                    if (gson.fromJson(ret, ResponseDataModel.class) == null) throw new IllegalStateException();
                } catch (Exception e) {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_AMENDPASSWORD_FAIL, "请稍后重试");
                    return;
                }
                ResponseDataModel rm = gson.fromJson(ret, ResponseDataModel.class);
                if (rm.getSuccess()) {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_AMENDPASSWORD_SUCCESS);
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_AMENDPASSWORD_FAIL, rm.getMsg());
                }
            }
        });
    }

    /**
     * 修改用户头像
     *
     * @param file - 头像
     * @param hrr  -修改监听
     */
    public static void amendUserHeaderImg(File file, final HttpRequestResult hrr) {
        FinalHttp fh = Session.initialize().buildHTTP();
        AjaxParams params = Session.initialize().getParams();
        params.put("cmd", "upload_headimage");
        try {
            // Attaching the file can throw FileNotFoundException; that case is reported at once
            // with an image-error message, and no request is sent.
            params.put("headimage", file);
        } catch (FileNotFoundException e) {
            hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_AMENDUSERHEADERIMG_FAIL, "图片异常，上传失败，请更换头像");
            return;
        }
        fh.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_AMENDUSERHEADERIMG_FAIL, "请检查网络");
            }

            @Override
            public void onSuccess(String ret) {
                Gson gson = new Gson();
                try {
                    // This first parse only checks that the reply is valid JSON; the null case is
                    // handled after the second parse.
                    gson.fromJson(ret, ResponseDataModel.class);
                } catch (Exception e1) {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_AMENDUSERHEADERIMG_FAIL, "请稍后重试");
                    return;
                }
                ResponseDataModel rm = gson.fromJson(ret, ResponseDataModel.class);
                // Gson returns null for an empty reply, which is reported as a retry-later failure
                // before getSuccess is reached.
                if (rm == null) {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_AMENDUSERHEADERIMG_FAIL, "请稍后重试");
                    return;
                }
                if (rm.getSuccess()) {
                    // Success sends only the code; nothing from the reply's data is read.
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_AMENDUSERHEADERIMG_SUCCESS);
                } else {
                    hrr.httpRequestResult(HttpRequestResultCode.MOBILEUSER_AMENDUSERHEADERIMG_FAIL, rm.getMsg());
                }

            }
        });
    }

}
