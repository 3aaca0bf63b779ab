/*
 * Declares a Dagger component scoped @PerActivity that injects PersonalFragment, taking bindings
 * from PersonalModule and PublicHttpModule together.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.fragment.PersonalModule;
import com.wellero.dqxt.injector.modules.http.PublicHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.personal.PersonalFragment;

import dagger.Component;

@PerActivity
@Component(modules = {PersonalModule.class, PublicHttpModule.class})
public interface PersonalComponent {

    void inject(PersonalFragment fragment);
}
