/*
 * Caches contact beans as Gson JSON in the private "user" preferences file under two keys, "id_"
 * plus the user id and "im_" plus the chat account, so a contact can be found either way.
 * setUserAvatar uses the chat-account lookup to load an avatar, and falls back to the signed-in
 * user's own picture.
 */
package com.wellero.dqxt.helper.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.google.gson.Gson;
import com.wellero.dqxt.app.BaseApplication;
import com.wellero.dqxt.entity.bean.ContactBean;
import com.wellero.dqxt.entity.model.InfoModel;
import com.wellero.dqxt.untils.Session;

/**
 * 本地保存打开过的联系人（按用户 id 和聊天账号），联系人详情和会话列表从这里取名字和头像
 */
public class UserUtil {
    private static UserUtil instance;

    private final Gson gson = new Gson();

    public static synchronized UserUtil getInstance() {
        if (instance == null) {
            instance = new UserUtil();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return BaseApplication.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void saveUser(ContactBean contact) {
        String json = gson.toJson(contact);
        // Both keys hold the same JSON, and saving again replaces both. For example, user 7 with
        // account abc is stored under id_7 and im_abc.
        SharedPreferences.Editor editor = preferences().edit().putString("id_" + contact.getUserid(), json);
        // Without a chat account only the id key is written, so getUserByIm cannot find this
        // contact.
        if (contact.getImaccount() != null) {
            editor.putString("im_" + contact.getImaccount(), json);
        }
        editor.apply();
    }

    /**
     * 没保存过返回 null
     */
    public ContactBean getUser(Integer id) {
        // A null id builds the key "id_null", which is looked up like any other key.
        return read("id_" + id);
    }

    public ContactBean getUserByIm(String imAccount) {
        return read("im_" + imAccount);
    }

    private ContactBean read(String key) {
        String json = preferences().getString(key, null);
        return json == null ? null : gson.fromJson(json, ContactBean.class);
    }

    /**
     * 聊天账号对应的头像：保存过的联系人，或当前登录的用户自己
     */
    public void setUserAvatar(Context context, String imAccount, ImageView imageView) {
        ContactBean contact = getUserByIm(imAccount);
        String headimg = contact != null ? contact.getHeadimg() : null;
        InfoModel info = Session.initialize().userInfo;
        // The fallback to the user's own picture applies only when no contact is cached for the
        // account and the account equals the signed-in user's chat account.
        if (contact == null && info != null && imAccount != null && imAccount.equals(info.getIminfo().getIm())) {
            // The address is a fixed prefix followed by the signed-in user's fname.
            headimg = "http://app.example" + info.getUserinfo().getFname();
        }
        // headimg can still be null here when neither source matched, and it is passed to the
        // loader unchanged.
        ImageLoaderUtils.display(context, imageView, headimg);
    }
}
