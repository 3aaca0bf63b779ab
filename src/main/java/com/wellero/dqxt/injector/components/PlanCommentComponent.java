/*
 * Declares a Dagger component scoped @PerActivity that injects PlanCommentFragment, with
 * PlanCommentModule as its only source of bindings.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.fragment.PlanCommentModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.plan.PlanCommentFragment;

import dagger.Component;

@PerActivity
@Component(modules = PlanCommentModule.class)
public interface PlanCommentComponent {

    void inject(PlanCommentFragment fragment);
}
