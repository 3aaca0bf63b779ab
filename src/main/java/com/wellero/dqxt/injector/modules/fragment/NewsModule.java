/*
 * Provides the HomeFragment stored at construction and a HomeNewsModel. Each HomeNewsModel request
 * builds a new model from two services obtained through Api.getApi with the DOMAIN type, passing
 * the news service first and the banner service second.
 */
package com.wellero.dqxt.injector.modules.fragment;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.service.BannerService;
import com.wellero.dqxt.net.service.NewsService;
import com.wellero.dqxt.ui.home.HomeFragment;
import com.wellero.dqxt.ui.home.model.HomeNewsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsModule {

    private final HomeFragment view;

    public NewsModule(HomeFragment view) {
        this.view = view;
    }

    @Provides
    public HomeFragment provideHomeFragment() {
        return view;
    }

    @Provides
    public HomeNewsModel provideHomeNewsModel() {
        return new HomeNewsModel(Api.getApi(ApiType.DOMAIN, NewsService.class),
                Api.getApi(ApiType.DOMAIN, BannerService.class));
    }
}
