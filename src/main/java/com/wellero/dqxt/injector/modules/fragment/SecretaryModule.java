/*
 * Binds the SecrataryContract.View interface to whatever implementation is passed in, so the
 * module is not tied to one concrete activity or fragment class.
 */
package com.wellero.dqxt.injector.modules.fragment;

import com.wellero.dqxt.ui.controller.secretary.SecrataryContract;

import dagger.Module;
import dagger.Provides;

/**
 * 文库列表（SecretaryActivity / SecretaryFragment）
 */
@Module
public class SecretaryModule {

    private final SecrataryContract.View view;

    public SecretaryModule(SecrataryContract.View view) {
        this.view = view;
    }

    @Provides
    public SecrataryContract.View provideView() {
        return view;
    }
}
