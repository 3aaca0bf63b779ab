/*
 * Runs a text search for the search screen and hands the parsed page of files back to the
 * activity. searchText() rebuilds the shared params map from the session's base parameters plus
 * the query and sends it through DatumModel. RxResultHelper then unwraps the reply. On success the
 * searchDatum object is parsed into a PageBean and passed to returnSerachText(); on failure the
 * message is shown as a short toast.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SecretarySearchActivity;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import javax.inject.Inject;

public class SecretarySearchPresenter implements BasePresenter {

    private SecretarySearchActivity mView;
    DatumModel datumModel;
    /**
     * Reused for every search and cleared first, so keys from an earlier query never carry into
     * the next one.
     */
    private HashMap<String, Object> params = new HashMap<>();
    private  Gson mGson = new Gson();

    @Inject
    public SecretarySearchPresenter(SecretarySearchActivity view, DatumModel datumModel) {
        mView = view;
        this.datumModel = datumModel;
    }



    public void searchText(String text, Integer type, Integer filetype) {
        params.clear();
        params.putAll(Session.initialize().getParam());
        // Type and filetype are optional, and a null leaves the key out instead of sending a null
        // value. For example, searchText("a", null, 2) sends the session keys plus text and
        // filetype only.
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
                        // The TypeToken keeps the generic PageBean<FileModel> type, so Gson builds
                        // FileModel items instead of plain maps.
                        PageBean<FileModel> mPageBean = mGson.fromJson(body.getAsJsonObject("searchDatum"), new TypeToken<PageBean<FileModel>>() {
                        }.getType());

                        mView.returnSerachText(mPageBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }

}
