/*
 * Declares an unscoped Dagger component that injects SecretaryCatActivity from SecretaryCatModule
 * and DatumHttpModule, with no scope annotation.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.SecretaryCatModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.secretary.SecretaryCatActivity;

import dagger.Component;

@Component(modules = {SecretaryCatModule.class, DatumHttpModule.class})
public interface SecretaryCatComponent {

    void inject(SecretaryCatActivity activity);
}
