/*
 * Runs two searches for its SearchActivity and returns the results to it. searchText sends a
 * document query through DatumModel and decodes the searchDatum object into a page of FileModel.
 * searchUser sends a name query through UserModel and hands the view the raw users array, the
 * hasmore flag and the Gson instance to decode. Both methods refill one shared params map before
 * each request.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.model.ResponseBodyModel;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.net.model.UserModel;
import com.wellero.dqxt.ui.controller.SearchActivity;
import com.wellero.dqxt.untils.Session;

import java.util.HashMap;

import javax.inject.Inject;

public class SearchPresenter implements BasePresenter {
    private SearchActivity mView;
    UserModel userModel;
    DatumModel datumModel;
    /**
     * Shared by both searches and cleared at the start of each, so keys from an earlier search are
     * not carried into the next one.
     */
    private HashMap<String,Object> params = new HashMap<>();
    private Gson gson = new Gson();

    @Inject
    public SearchPresenter(SearchActivity view, DatumModel datumModel, UserModel userModel) {
        this.mView = view;
        this.userModel = userModel;
        this.datumModel = datumModel;
    }

    /**
     * Sends only the keys that have values. A null type or filetype is left out of the request,
     * while text and the page number are always sent.
     */
    public void searchText(String text, Integer type, Integer filetype, int pageNum) {
        params.clear();
        if(null != type){
            params.put("type",type);
        }
        params.put("text",text);
        if(null != filetype){
            params.put("filetype",filetype);
        }
        params.put("pageNum",pageNum);
        // _onNext receives the payload JsonObject, while _onError receives only a message, which
        // is shown as a toast.
        datumModel.searchText(params).compose(RxResultHelper.handleResult()).subscribe(new RxDataScriber<JsonObject>() {
            @Override
            protected void _onNext(JsonObject message) {

                // The anonymous TypeToken keeps the generic argument, so Gson builds the page's
                // items as FileModel objects rather than plain maps.
                PageBean<FileModel> mPageBean = gson.fromJson(message.getAsJsonObject("searchDatum"), new TypeToken<PageBean<FileModel>>(){}.getType());
                mView.returnSearchText(mPageBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showShortToast(message);
            }
        });
    }

    public void searchUser(int pagenum, String name) {
        params.clear();
        // Session parameters go in first, so any of them that shares a key with cmd, pagenum,
        // perpagecount or name is overwritten by the puts below.
        params.putAll(Session.initialize().getParam());
        params.put("cmd","searchByName");
        params.put("pagenum",pagenum);
        params.put("perpagecount",20);
        params.put("name",name);

        // io_main replaces handleResult here, so _onNext gets the whole ResponseBodyModel and
        // reads users and hasmore from its body.
        userModel.searchUser(params).compose(RxResultHelper.io_main()).subscribe(new RxDataScriber<ResponseBodyModel>() {
            @Override
            protected void _onNext(ResponseBodyModel message) {
                JsonArray userlist = message.getBody().get("users").getAsJsonArray();
                boolean hasmore = message.getBody().get("hasmore").getAsBoolean() ;
                mView.retrunSearchFriend(gson,userlist,hasmore);
            }

            @Override
            protected void _onError(String message) {
                mView.onErr();
            }
        });

    }
}
