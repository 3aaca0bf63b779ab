/*
 * Declares an unscoped Dagger component that injects SecretarySearchSecondActivity from
 * SecretarySearchSecondModule and DatumHttpModule. No scope annotation is applied.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.SecretarySearchSecondModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.secretary.SecretarySearchSecondActivity;

import dagger.Component;

@Component(modules = {SecretarySearchSecondModule.class, DatumHttpModule.class})
public interface SecretarySearchSecondComponent {

    void inject(SecretarySearchSecondActivity activity);
}
