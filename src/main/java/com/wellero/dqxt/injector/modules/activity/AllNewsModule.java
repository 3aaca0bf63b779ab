/*
 * Holds the activity and recycler view passed to its constructor. It exposes them, together with a
 * news service from Api and a news model, as provide methods for the news screen's graph. Because
 * the model method takes the service as its argument, the graph creates the service first.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.service.NewsService;
import com.wellero.dqxt.ui.news.AllNewsActivity;
import com.wellero.dqxt.ui.news.AllNewsModel;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AllNewsModule {

    private AllNewsActivity mView;
    private IRecyclerView mIRecyclerView;

    /**
     * Neither argument is checked here. A null value only fails later, when the matching factory's
     * get rejects it.
     */
    public AllNewsModule(AllNewsActivity mView, IRecyclerView mIRecyclerView) {
        this.mView = mView;
        this.mIRecyclerView = mIRecyclerView;
    }

    @Provides
    @Singleton
    public AllNewsActivity provideAllNewsActivity() {
        return mView;
    }

    @Provides
    @Singleton
    public IRecyclerView provideRecyclerView() {
        return mIRecyclerView;
    }

    @Provides
    @Singleton
    public NewsService provideNewsService() {
        return Api.getApi(ApiType.DOMAIN, NewsService.class);
    }

    @Provides
    @Singleton
    public AllNewsModel provideNewsModel(NewsService newsService) {
        return new AllNewsModel(newsService);
    }
}
