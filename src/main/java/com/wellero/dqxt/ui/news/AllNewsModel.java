/*
 * A thin wrapper over NewsService for paged news and case lists. Each method forwards its
 * arguments and returns the service's Observable unchanged.
 */
package com.wellero.dqxt.ui.news;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.CasePageList;
import com.wellero.dqxt.entity.bean.NewsPageList;
import com.wellero.dqxt.net.service.NewsService;

import io.reactivex.Observable;

/**
 * 全部新闻、全部案例的分页请求
 */
public class AllNewsModel {
    private NewsService mService;

    public AllNewsModel(NewsService service) {
        mService = service;
    }

    /**
     * type and pageIndex are passed through as given, with no checks or defaults applied here.
     */
    public Observable<ResponseInfo<NewsPageList>> getNews(int type, int pageIndex) {
        return mService.getAllNews(type, pageIndex);
    }

    public Observable<ResponseInfo<CasePageList>> getCases(int page) {
        return mService.getAllCase(page);
    }
}
