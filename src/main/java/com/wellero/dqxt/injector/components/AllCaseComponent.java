/*
 * Declares the dependency graph, built from AllCaseModule, that gives an AllCaseActivity its
 * dependencies when inject is called.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.AllCaseModule;
import com.wellero.dqxt.ui.ncase.AllCaseActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AllCaseModule.class)
public interface AllCaseComponent {

    void inject(AllCaseActivity activity);
}
