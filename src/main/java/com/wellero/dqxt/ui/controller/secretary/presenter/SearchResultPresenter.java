/*
 * Loads filtered document lists page by page into SearchResultActivity's recycler view. The
 * constructor attaches a PageListHelper to that list and starts its refresh indicator. The helper
 * calls getDatas with a page number, which reads the current filters from the view and runs
 * searchList. Each response is stored in the helper and loading is stopped. The adapter is cleared
 * on a refresh, and then either a no-result placeholder or the page's rows are shown.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.Configure;
import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.type.PlaceHolderType;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.PageListHelper;
import com.wellero.dqxt.helper.recyclerview.PageListListener;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SearchResultActivity;

import javax.inject.Inject;

public class SearchResultPresenter implements BasePresenter {

    private SearchResultActivity mView;

    DatumModel datumModel;
    private IRecyclerView mIRecyclerView;
    private final PageListHelper mHelper;

    @Inject
    public SearchResultPresenter(SearchResultActivity view, DatumModel datumModel) {
        this.mView = view;
        this.datumModel = datumModel;
        // The view's mIrvSearchResult must already be set when this runs, because the helper is
        // built around it at once.
        mIRecyclerView = view.mIrvSearchResult;
        mHelper = new PageListHelper(mIRecyclerView);
        // mListener is assigned by its field initializer before this constructor body runs, so it
        // is not null here.
        mHelper.setPageListListener(mListener);
        mIRecyclerView.setRefreshing(true);
    }

    private PageListListener mListener = new PageListListener() {
        @Override
        public void getDatas(int pageNum) {
            searchList(mView.labellistBusiness,mView.labellistContent,mView.mType,mView.mFiletype,pageNum);
        }
    };

    public void searchList(Integer[] leBusiness, Integer[] leContent, Integer type, Integer filetype,Integer pageNum) {
        // Example: pageNum 2, type 1 and filetype null give
        // ...searchList.do?pageSize=5&version=<version>&pageNum=2&type=1, with no filetype key.
        String urlsub = "iext/mobile/datum/DatumController/searchList.do?pageSize=5&version="+ Configure.version +"&pageNum="+ pageNum +"&type=" + type + ((filetype == null) ? "" :  ("&filetype="+filetype));
        // Each id becomes its own repeated key: {3, 7} appends &leBusiness=3&leBusiness=7, and a
        // null array appends nothing.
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
                PageBean<FileModel> mPageBean = gson.fromJson(message.getAsJsonObject("searchDatum"), new TypeToken<PageBean<FileModel>>(){}.getType());
                mHelper.setPageBean(mPageBean);
                mHelper.stopLoading();
                // Rows are cleared only on a refresh, so later pages are appended after those
                // already shown.
                if (mHelper.isRefresh()) {
                    BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) mIRecyclerView.getIAdapter();
                    adapter.clear();
                }
                if (mPageBean.getTotal() == 0) {
                    mHelper.showError(PlaceHolderType.NO_RESULE);
                } else {
                    mView.returnListData(mPageBean.getResult());
                }
            }

            @Override
            protected void _onError(String message) {
                mHelper.stopLoading();
                mView.stopProgressDialog();
            }
        });
    }
}
