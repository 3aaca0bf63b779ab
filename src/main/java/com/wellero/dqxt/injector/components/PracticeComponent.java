/*
 * Declares a Dagger component scoped @PerActivity that injects PracticeActicity from the bindings
 * in PracticeModule alone.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.PracticeModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.train.PracticeActicity;

import dagger.Component;

@PerActivity
@Component(modules = PracticeModule.class)
public interface PracticeComponent {

    void inject(PracticeActicity activity);
}
