package com.wellero.dqxt.helper.chat;

import android.content.Context;
import android.widget.ImageView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.InfoModel;
import com.wellero.dqxt.untils.Session;

/**
 * 聊天用户的资料（头像）
 */
public class UserUtil {

    private static UserUtil instance;

    private UserUtil() {
    }

    public static synchronized UserUtil getInstance() {
        if (instance == null) {
            instance = new UserUtil();
        }
        return instance;
    }

    /**
     * 显示聊天账号的头像；当前登录用户用个人资料里的头像
     */
    public void setUserAvatar(Context context, String imAccount, ImageView imageView) {
        String url = null;
        InfoModel info = Session.initialize().userInfo;
        if (info != null && imAccount != null && imAccount.equals(info.getIminfo().getIm())
                && info.getUserinfo().getFname() != null) {
            url = "http://app.example" + info.getUserinfo().getFname();
        }
        ImageLoaderUtils.display(context, imageView, url, R.drawable.ic_userheader);
    }
}
