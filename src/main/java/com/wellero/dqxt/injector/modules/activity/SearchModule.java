/*
 * Provides the stored SearchActivity and a UserModel. provideUserModel builds a new UserModel
 * around the UserService from Api.getApi with the DOMAIN type on each call, so separate injections
 * do not share a model.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.model.UserModel;
import com.wellero.dqxt.net.service.UserService;
import com.wellero.dqxt.ui.controller.SearchActivity;

import dagger.Module;
import dagger.Provides;

/**
 * 搜索：界面和搜索人员用的 UserModel
 */
@Module
public class SearchModule {

    private final SearchActivity view;

    public SearchModule(SearchActivity view) {
        this.view = view;
    }

    @Provides
    public SearchActivity provideSearchActivity() {
        return view;
    }

    @Provides
    public UserModel provideUserModel() {
        return new UserModel(Api.getApi(ApiType.DOMAIN, UserService.class));
    }
}
