/*
 * Captures a SecretarySearchSecondActivity in its constructor and exposes it as a Dagger binding.
 * It hands back that identical instance whenever the activity type is requested.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.secretary.SecretarySearchSecondActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SecretarySearchSecondModule {

    private final SecretarySearchSecondActivity view;

    public SecretarySearchSecondModule(SecretarySearchSecondActivity view) {
        this.view = view;
    }

    @Provides
    public SecretarySearchSecondActivity provideSecretarySearchSecondActivity() {
        return view;
    }
}
