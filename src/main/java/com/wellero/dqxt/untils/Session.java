/*
 * Keeps the logged-in user, session id, device key and shared HTTP client in one lazily created,
 * synchronized singleton. It builds the common request parameters from the session id, and
 * getParams copies getParam's map into form parameters. The constructor reads the app context from
 * BaseApplication, so initialize needs that context to be available.
 */
package com.wellero.dqxt.untils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.provider.Settings;

import com.wellero.dqxt.app.BaseApplication;
import com.wellero.dqxt.entity.model.InfoModel;
import com.wellero.dqxt.entity.model.UpdateModel;
import com.wellero.dqxt.ui.model.UserModel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

/**
 * 会话：登录用户、会话号和请求公共参数
 */
public class Session {

    private static Session session;

    public InfoModel userInfo;
    public UserModel user;
    public String jsessionid;
    public String devicekey;
    /**
     * Each Session instance gets its own random id, which stays fixed for the instance's lifetime.
     */
    public String loginuuid = UUID.randomUUID().toString();
    /**
     * The creation time in milliseconds, as a string, which getRandomnum returns unchanged.
     */
    public String randomnum = String.valueOf(System.currentTimeMillis());
    public Bitmap userheaderphoto;
    public FinalHttp fh;
    public boolean updatagroup;
    public SharedPreferences sp;
    public UpdateModel updateModel;

    private Session() {
        // 与 PrefUtils 同一文件（账号、密码等）
        sp = BaseApplication.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        // ANDROID_ID, read once when the singleton is created.
        devicekey = Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static synchronized Session initialize() {
        if (session == null) {
            session = new Session();
        }
        return session;
    }

    /**
     * Creates the client on the first call and returns the same one afterwards.
     */
    public FinalHttp buildHTTP() {
        if (fh == null) {
            fh = new FinalHttp();
        }
        return fh;
    }

    /**
     * 公共请求参数（表单）
     */
    public AjaxParams getParams() {
        AjaxParams params = new AjaxParams();
        for (Map.Entry<String, String> entry : getParam().entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        return params;
    }

    /**
     * 公共请求参数
     */
    public Map<String, String> getParam() {
        Map<String, String> params = new HashMap<>();
        // Before login the id is null, so the map is empty and callers get no session parameter.
        if (jsessionid != null) {
            params.put("jsessionid", jsessionid);
        }
        return params;
    }

    public String getRandomnum() {
        return randomnum;
    }

    public static boolean isEmailNO(String email) {
        // A null or malformed address gives false; a match needs a local part, an '@', and at
        // least one dot-separated label after the domain.
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    public static boolean isMobileNO(String mobile) {
        // Eleven digits: a 1, then a digit from 3 to 9, then nine more digits.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }
}
