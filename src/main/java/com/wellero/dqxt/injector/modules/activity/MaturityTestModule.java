/*
 * Holds a MaturityTestActivity from construction and provides it to Dagger, returning the same
 * stored object for every request.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.maturity.kotlin.MaturityTestActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MaturityTestModule {

    private final MaturityTestActivity view;

    public MaturityTestModule(MaturityTestActivity view) {
        this.view = view;
    }

    @Provides
    public MaturityTestActivity provideMaturityTestActivity() {
        return view;
    }
}
