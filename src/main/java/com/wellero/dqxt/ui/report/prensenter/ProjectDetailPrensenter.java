/*
 * Fetches a report document's preview address and hands the string under "previewUrl" to the
 * detail screen, or shows the error message as a toast.
 */
package com.wellero.dqxt.ui.report.prensenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.google.gson.JsonObject;
import com.wellero.dqxt.net.service.ProjectService;
import com.wellero.dqxt.ui.report.ProjectDetailActivity;

/**
 * 取申报文档的预览地址，交给界面打开
 */
public class ProjectDetailPrensenter implements BasePresenter {

    private ProjectDetailActivity mView;

    public ProjectDetailPrensenter(ProjectDetailActivity view, int rfid) {
        mView = view;
        // The request is made in the constructor, so creating the presenter is what loads the
        // preview, and no method exists to request it again.
        Api.getApi(ApiType.DOMAIN, ProjectService.class).getPreview(rfid)
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<JsonObject>() {
                    @Override
                    protected void _onNext(JsonObject body) {
                        mView.displayPreview(body.get("previewUrl").getAsString());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }
}
