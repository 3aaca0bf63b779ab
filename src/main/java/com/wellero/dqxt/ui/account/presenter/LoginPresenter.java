/*
 * Login presenter: checkLogin reads the account and password from LoginActivity and fetches an RSA
 * public key together with a random value. It encrypts the password plus that value, then logs in.
 * Every outcome, success or failure, is reported only as a LoginEvent on the default EventBus.
 */
package com.wellero.dqxt.ui.account.presenter;

import android.text.TextUtils;
import android.util.Base64;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.utils.PrefUtils;
import com.wellero.dqxt.entity.event.LoginEvent;
import com.wellero.dqxt.ui.account.login.LoginActivity;
import com.wellero.dqxt.untils.api.ApiMobileUser;
import com.wellero.dqxt.untils.api.HttpRequestResultCode;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录：取得公钥和随机数，RSA 加密密码后登录，结果以 LoginEvent 通知
 */
public class LoginPresenter implements BasePresenter {

    private LoginActivity mView;

    @Inject
    public LoginPresenter(LoginActivity view) {
        this.mView = view;
    }

    /**
     * 账号不能为空
     */
    public boolean isVaildAccount(String account) {
        // Null, empty and whitespace-only input all fail; for example "  " trims to empty.
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(account.trim());
    }

    /**
     * 密码至少6位
     */
    public boolean isVaildPassword(String password) {
        // Counts chars, so "abc123" passes, "abc12" fails, and null fails.
        return password != null && password.length() >= 6;
    }

    /**
     * Does not call the validators above, and never stops the progress dialog it starts; that is
     * left to whoever handles the LoginEvent.
     */
    public void checkLogin() {
        String account = mView.getAccount();
        String password = mView.getPassword();
        mView.startProgressDialog();
        ApiMobileUser.getrsapublickey(key -> {
            // key[0] is the result code; on success key[1] is the random value and key[2] is the
            // Base64 public key.
            if ((Integer) key[0] != HttpRequestResultCode.MOBILEUSER_GETRSAPUBLICKEY_SUCCESS) {
                EventBus.getDefault().post(new LoginEvent(false, message(key)));
                return;
            }
            String securepassword;
            try {
                // For example, password "abc123" with key[1] "XYZ" encrypts "abc123XYZ"; any key
                // or cipher error becomes the generic server error.
                securepassword = encrypt((String) key[2], password + key[1]);
            } catch (Exception e) {
                EventBus.getDefault().post(new LoginEvent(false, HttpRequestResultCode.DQXT_SERVER_ERROR));
                return;
            }
            ApiMobileUser.login(account, securepassword, result -> {
                if ((Integer) result[0] == HttpRequestResultCode.MOBILEUSER_LOGIN_SUCCESS) {
                    PrefUtils.putString(mView, "account", account);
                    PrefUtils.putString(mView, "password", password);
                    EventBus.getDefault().post(new LoginEvent(true, ""));
                } else {
                    EventBus.getDefault().post(new LoginEvent(false, message(result)));
                }
            }, mView);
        });
    }

    /**
     * Uses result[1] when it is a String, otherwise DQXT_SERVER_ERROR; for example, a one-element
     * array gives the generic error.
     */
    private static String message(Object[] result) {
        return result.length > 1 && result[1] instanceof String ? (String) result[1] : HttpRequestResultCode.DQXT_SERVER_ERROR;
    }

    /**
     * 公钥（X.509, Base64）加密，结果 Base64
     */
    private static String encrypt(String publicKey, String text) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
        // PKCS#1 v1.5 padding limits input to the key size minus 11 bytes, for example 245 bytes
        // for a 2048-bit key; longer text throws.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
