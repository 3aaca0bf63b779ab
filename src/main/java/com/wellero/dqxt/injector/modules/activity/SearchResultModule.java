/*
 * Dagger module that stores the SearchResultActivity it is built with and provides that same
 * activity to anything injected through it.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.secretary.SearchResultActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchResultModule {

    private final SearchResultActivity view;

    public SearchResultModule(SearchResultActivity view) {
        this.view = view;
    }

    @Provides
    public SearchResultActivity provideSearchResultActivity() {
        return view;
    }
}
