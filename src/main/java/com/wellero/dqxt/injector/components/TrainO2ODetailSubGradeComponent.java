/*
 * Declares the @PerActivity component for TrainO2ODetailSubGradeActivity over
 * TrainO2ODetailSubGradeModule and StudentHttpModule. DaggerTrainO2ODetailSubGradeComponent
 * implements it and defaults the HTTP module.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.TrainO2ODetailSubGradeModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailSubGradeActivity;

import dagger.Component;

@PerActivity
@Component(modules = {TrainO2ODetailSubGradeModule.class, StudentHttpModule.class})
public interface TrainO2ODetailSubGradeComponent {

    void inject(TrainO2ODetailSubGradeActivity activity);
}
