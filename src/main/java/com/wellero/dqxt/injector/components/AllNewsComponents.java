/*
 * Declares the dependency graph, built from AllNewsModule, that gives an AllNewsActivity its
 * dependencies when inject is called.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.AllNewsModule;
import com.wellero.dqxt.ui.news.AllNewsActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AllNewsModule.class)
public interface AllNewsComponents {

    void inject(AllNewsActivity allNewsActivity);
}
