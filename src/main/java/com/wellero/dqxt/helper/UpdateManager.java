/*
 * Runs the update check as a chain of two requests. checkUpdate fetches an address, and getUpdate
 * posts the app's identifiers and stored account to it. On success the result is stored in Session
 * and CheckUpdateEvent is posted. Both failure paths also post the event, so listeners hear back
 * whether or not the check worked and must read Session.updateModel to tell the outcome.
 */
package com.wellero.dqxt.helper;

import com.alnora.common.base.Configure;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.alnora.common.utils.PrefUtils;
import com.wellero.dqxt.app.BaseApplication;
import com.wellero.dqxt.entity.event.CheckUpdateEvent;
import com.wellero.dqxt.entity.model.RsaModel;
import com.wellero.dqxt.entity.model.UpdateModel;
import com.wellero.dqxt.net.service.MobileUserService;
import com.wellero.dqxt.net.service.UpdateService;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 检查更新
 */

public class UpdateManager {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance from other
     * threads.
     */
    private static volatile UpdateManager sManager;

    private UpdateManager() {

    }

    public static UpdateManager getInstance() {
        if (sManager == null) {
            synchronized (UpdateManager.class) {
                if (sManager == null) {
                    sManager = new UpdateManager();
                }
            }
        }
        return sManager;
    }

    //获取更新信息
    public void getUpdate(String path) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Session parameters go in first, so the fixed keys put below overwrite any of the same
        // name.
        params.putAll(Session.initialize().getParam());
        params.put("storeiduniqueid", Configure.storeidUniqueId);
        params.put("productuniqueid", Configure.productUniqueId);
        params.put("V", 4);
        params.put("R", 10);
        params.put("C", 9);
        params.put("B", 1);
        // userAccount is sent only when an account is stored in preferences; otherwise the key is
        // left out.
        if (PrefUtils.getString(BaseApplication.getAppContext(), "account", null) != null) {
            params.put("userAccount", PrefUtils.getString(BaseApplication
                    .getAppContext(), "account", null));
        }
        Api
                .getApi(ApiType.OTHER, MobileUserService.class)
                .getUpdate(path, params)
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<UpdateModel>() {
                    @Override
                    protected void _onNext(UpdateModel body) {
                        // The model is stored before the event is posted so subscribers find it in
                        // Session; on error the field is left as it was, possibly holding an
                        // earlier result or null.
                        Session.initialize().updateModel = body;
                        EventBus.getDefault().post(new CheckUpdateEvent());
                    }

                    @Override
                    protected void _onError(String message) {
                        EventBus.getDefault().post(new CheckUpdateEvent());
                    }
                });
    }

    //获取更新路径
    public void checkUpdate() {
        // Two steps: fetch the update address first, then query it through getUpdate. If this
        // first request fails, the event is still posted so listeners get an answer.
        Api
                .getApi(ApiType.OTHER, UpdateService.class)
                .getUpdateInfo()
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<RsaModel>() {
                    @Override
                    protected void _onNext(RsaModel body) {
                        // The returned httpurl is passed unchanged as the path for the second
                        // request.
                        String updateUrl = body.getHttpurl();
                        getUpdate(updateUrl);
                    }

                    @Override
                    protected void _onError(String message) {
                        EventBus.getDefault().post(new CheckUpdateEvent());
                    }
                });
    }
}
