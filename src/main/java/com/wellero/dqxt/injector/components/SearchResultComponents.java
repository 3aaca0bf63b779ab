/*
 * Declares an unscoped Dagger component that injects SearchResultActivity, combining
 * SearchResultModule with DatumHttpModule, which many components here list alongside their screen
 * module.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.SearchResultModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.secretary.SearchResultActivity;

import dagger.Component;

@Component(modules = {SearchResultModule.class, DatumHttpModule.class})
public interface SearchResultComponents {

    void inject(SearchResultActivity activity);
}
