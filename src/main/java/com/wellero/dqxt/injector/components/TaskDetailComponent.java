/*
 * Declares the Dagger component for TaskDetailActivity, combining the module that supplies the
 * activity with the plan-activity HTTP module.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.TaskDetailModule;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.controller.home.groupaplan.TaskDetailActivity;

import dagger.Component;

@PerActivity
@Component(modules = {TaskDetailModule.class, PlanactHttpModule.class})
public interface TaskDetailComponent {

    // Sets the activity's presenter.
    void inject(TaskDetailActivity activity);
}
