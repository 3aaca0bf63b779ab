/*
 * Declares an unscoped Dagger component that injects LoginActivity using only the bindings in
 * LoginModule.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.LoginModule;
import com.wellero.dqxt.ui.account.login.LoginActivity;

import dagger.Component;

@Component(modules = LoginModule.class)
public interface LoginComponent {

    void inject(LoginActivity activity);
}
