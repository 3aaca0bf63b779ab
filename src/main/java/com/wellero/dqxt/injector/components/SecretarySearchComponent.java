/*
 * Declares an unscoped Dagger component that injects SecretarySearchActivity using
 * SecretarySearchModule together with DatumHttpModule. It carries no scope annotation.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.SecretarySearchModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.secretary.SecretarySearchActivity;

import dagger.Component;

@Component(modules = {SecretarySearchModule.class, DatumHttpModule.class})
public interface SecretarySearchComponent {

    void inject(SecretarySearchActivity activity);
}
