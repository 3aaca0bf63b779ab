/*
 * Opens one greenDAO database on first use and hands the same DaoSession to every caller.
 * getInstance is synchronized, so concurrent first calls still create only one manager.
 */
package com.wellero.dqxt.helper.chat;

import com.wellero.dqxt.app.BaseApplication;
import com.wellero.dqxt.entity.db.DaoMaster;
import com.wellero.dqxt.entity.db.DaoSession;

/**
 * 本地数据库（greenDAO）：第一次使用时打开，全应用共用一个 DaoSession
 */
public class ChatDBManager {
    private static final String DB_NAME = "dqxt_chat.db";

    private static ChatDBManager instance;

    private final DaoSession daoSession;

    private ChatDBManager() {
        // The database opens inside the constructor, so the first getInstance call does disk work
        // and needs BaseApplication's context to exist already.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.getAppContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized ChatDBManager getInstance() {
        if (instance == null) {
            instance = new ChatDBManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
