/*
 * Caches group beans as Gson JSON in the private "group" preferences file, keyed by each group's
 * extra gid. saveGroup writes a bean and getGroup reads it back and deserializes it. A later save
 * with the same gid overwrites the earlier one.
 */
package com.wellero.dqxt.helper.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellero.dqxt.app.BaseApplication;
import com.wellero.dqxt.entity.bean.GroupBean;

/**
 * 本地保存进过的聊天群组（按聊天群 id），聊天界面从这里取群名和培训 id
 */
public class GroupUtil {
    private static GroupUtil instance;

    private final Gson gson = new Gson();

    public static synchronized GroupUtil getInstance() {
        if (instance == null) {
            instance = new GroupUtil();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return BaseApplication.getAppContext().getSharedPreferences("group", Context.MODE_PRIVATE);
    }

    public void saveGroup(GroupBean group) {
        // A group with no gid is quietly not stored, because null cannot serve as the key.
        if (group.getExtraGid() != null) {
            preferences().edit().putString(group.getExtraGid(), gson.toJson(group)).apply();
        }
    }

    /**
     * 没保存过返回 null
     */
    public GroupBean getGroup(String extraGid) {
        // A null gid and an unknown key both give null without calling Gson.
        String json = extraGid == null ? null : preferences().getString(extraGid, null);
        return json == null ? null : gson.fromJson(json, GroupBean.class);
    }
}
