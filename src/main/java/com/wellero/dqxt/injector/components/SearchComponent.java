/*
 * Declares an unscoped Dagger component that injects SearchActivity from SearchModule and
 * DatumHttpModule, so it cannot include scoped bindings.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.SearchModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.SearchActivity;

import dagger.Component;

@Component(modules = {SearchModule.class, DatumHttpModule.class})
public interface SearchComponent {

    void inject(SearchActivity activity);
}
