/*
 * Declares one unscoped Dagger component that injects two activities and one fragment from
 * DatumHttpModule and SecretaryModule. The inject overload is chosen by the argument's static
 * type.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.fragment.SecretaryModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.ui.controller.secretary.SecretaryActivity;
import com.wellero.dqxt.ui.controller.secretary.SecretaryFragment;
import com.wellero.dqxt.ui.oa.module.pan.SecretaryActivityT;

import dagger.Component;

@Component(modules = {DatumHttpModule.class, SecretaryModule.class})
public interface SecretaryActComponent {

    // Each overload fills only the members of its own parameter type.
    void inject(SecretaryActivity activity);

    void inject(SecretaryFragment fragment);

    void inject(SecretaryActivityT activity);
}
