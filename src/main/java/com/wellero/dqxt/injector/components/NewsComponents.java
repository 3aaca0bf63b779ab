/*
 * Declares an unscoped Dagger component that injects HomeFragment from NewsModule's bindings
 * alone.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.fragment.NewsModule;
import com.wellero.dqxt.ui.home.HomeFragment;

import dagger.Component;

@Component(modules = NewsModule.class)
public interface NewsComponents {

    void inject(HomeFragment fragment);
}
