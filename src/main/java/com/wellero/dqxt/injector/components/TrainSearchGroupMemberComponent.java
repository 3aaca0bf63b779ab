/*
 * Per-activity Dagger component that takes bindings from TrainSearchGroupMemberModule and
 * StudentHttpModule and applies them to a TrainSearchGroupMemberActivity through its single inject
 * method.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.TrainSearchGroupMemberModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainSearchGroupMemberActivity;

import dagger.Component;

@PerActivity
@Component(modules = {TrainSearchGroupMemberModule.class, StudentHttpModule.class})
public interface TrainSearchGroupMemberComponent {

    void inject(TrainSearchGroupMemberActivity activity);
}
