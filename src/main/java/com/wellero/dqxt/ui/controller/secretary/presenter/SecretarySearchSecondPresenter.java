/*
 * Performs the same text search as SecretarySearchPresenter, but writes the result straight into
 * fields of SecretarySearchSecondActivity instead of calling a view method. searchText() rebuilds
 * params from the session base map plus the query and sends it through DatumModel and
 * RxResultHelper. On success it stores the total, refreshes the adapter and switches the visible
 * panels; on failure it shows a toast.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SecretarySearchSecondActivity;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import javax.inject.Inject;

public class SecretarySearchSecondPresenter implements BasePresenter {
    private SecretarySearchSecondActivity mView;
    DatumModel datumModel;
    HashMap<String, Object> params = new HashMap<String, Object>();

    @Inject
    public SecretarySearchSecondPresenter(SecretarySearchSecondActivity view, DatumModel datumModel) {
        mView = view;
        this.datumModel = datumModel;
    }



    public void searchText(String text, Integer type, Integer filetype) {
        params.clear();
        params.putAll(Session.initialize().getParam());
        // A null type or filetype is left out of the request, while text is always put, even when
        // it is null.
        if (type != null) {
            params.put("type", type);
        }
        params.put("text",text);
        if (filetype != null) {
            params.put("filetype", filetype);
        }
        datumModel.searchText(params)
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<JsonObject>() {
                    @Override
                    protected void _onNext(JsonObject body) {
                        PageBean<FileModel> mPageBean = gson.fromJson(body.getAsJsonObject("searchDatum"), new TypeToken<PageBean<FileModel>>() {
                        }.getType());
                        // getTotal() is cast to int and stored on the activity, and this stored
                        // value is what tvDocumentNum displays below.
                        mView.total= (int) mPageBean.getTotal();
                        mView. mAdapter.updateData(mPageBean.getResult());
                        // The count bar and the result list are shown and the first-search panel
                        // hidden, which needs these activity views to be bound before any reply
                        // arrives.
                        mView.lyDocumentNum.setVisibility(View.VISIBLE);
                        mView.lySearchFirst.setVisibility(View.GONE);
                        mView.listviewDocument.setVisibility(View.VISIBLE);
                        mView.tvDocumentNum.setText(String.valueOf(mView.total));
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }
}
