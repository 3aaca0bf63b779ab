/*
 * Wraps a SecretaryCatActivity for Dagger: the constructor records it and the provider returns
 * that reference each time it is requested.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.secretary.SecretaryCatActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SecretaryCatModule {

    private final SecretaryCatActivity view;

    public SecretaryCatModule(SecretaryCatActivity view) {
        this.view = view;
    }

    @Provides
    public SecretaryCatActivity provideSecretaryCatActivity() {
        return view;
    }
}
