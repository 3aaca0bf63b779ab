/*
 * Dagger module that exposes the LoginActivity given to its constructor. Each request for
 * LoginActivity returns that stored reference.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.account.login.LoginActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private final LoginActivity view;

    public LoginModule(LoginActivity view) {
        this.view = view;
    }

    @Provides
    public LoginActivity provideLoginActivity() {
        return view;
    }
}
