/*
 * Dagger module whose only binding is the SecretarySearchActivity supplied at construction. It
 * returns that activity unchanged on every request from the component that uses it.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.secretary.SecretarySearchActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SecretarySearchModule {

    private final SecretarySearchActivity view;

    public SecretarySearchModule(SecretarySearchActivity view) {
        this.view = view;
    }

    @Provides
    public SecretarySearchActivity provideSecretarySearchActivity() {
        return view;
    }
}
