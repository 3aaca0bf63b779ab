/*
 * Declares a Dagger component scoped @PerActivity that injects TrainGroupMemberActivity from
 * TrainGroupMemberModule and StudentHttpModule, the same HTTP module used by the TrainO2O
 * components.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.TrainGroupMemberModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainGroupMemberActivity;

import dagger.Component;

@PerActivity
@Component(modules = {TrainGroupMemberModule.class, StudentHttpModule.class})
public interface TrainGroupMemberComponent {

    void inject(TrainGroupMemberActivity activity);
}
