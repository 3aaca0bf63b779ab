/*
 * Loads a page of filtered documents for the secretary list through the SecrataryContract view.
 * searchList builds the same hand-made searchList.do query as the search result screen and sends
 * it through DatumModel. It stops the view's refresh indicator on either outcome, then passes the
 * decoded page or the error message to the view.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alnora.common.base.Configure;
import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SecrataryContract;

import javax.inject.Inject;

public class SecretaryPresenter implements SecrataryContract.Presenter {

    private SecrataryContract.View mView;


    DatumModel datumModel;

    IRecyclerView mRecyclerView;
    private Gson gson;

    @Inject
    public SecretaryPresenter(SecrataryContract.View view, DatumModel datumModel) {
        this.mView = view;
        this.datumModel = datumModel;
        mRecyclerView = view.getMRecyclerView();
        gson = new Gson();
    }

    @Override
    public void searchList(Integer[] leBusiness, Integer[] leContent,Integer type, Integer filetype,Integer pageNum) {
        // pageSize is fixed at 5, and filetype is added only when non-null. Each leBusiness and
        // leContent id becomes its own repeated key, e.g. leContent {4, 9} adds
        // &leContent=4&leContent=9.
        String urlsub = "iext/mobile/datum/DatumController/searchList.do?pageSize=5&version="+Configure.version+"&pageNum="+ pageNum +"&type=" + type + ((filetype == null) ? "" :  ("&filetype="+filetype));
        if(leBusiness != null){
            for(int i=0;i<leBusiness.length;i++){
                urlsub = urlsub + "&leBusiness=" + leBusiness[i];
            }
        }
        if(leContent != null){
            for(int j=0;j<leContent.length;j++){
                urlsub = urlsub + "&leContent=" + leContent[j];
            }
        }
        datumModel.searchList(urlsub).compose(RxResultHelper.<JsonObject>handleResult()).subscribe(new RxDataScriber<JsonObject>() {
            @Override
             protected void _onNext(JsonObject message) {
                    mView.getMRecyclerView().setRefreshing(false);
                    PageBean<FileModel> mPageBean = gson.fromJson(message.getAsJsonObject("searchDatum"), new TypeToken<PageBean<FileModel>>(){}.getType());
                    // The whole PageBean goes to returnRefresh; unlike SearchResultPresenter, no
                    // adapter clearing or empty-result check happens here.
                    mView.returnRefresh(mPageBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getMRecyclerView().setRefreshing(false);
                mView.showShortToast(message);
            }
        });
    }

}
