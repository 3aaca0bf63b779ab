/*
 * Declares the @PerActivity component for TrainO2ODetailActivity over TrainO2ODetailModule and
 * StudentHttpModule. DaggerTrainO2ODetailComponent implements it and requires the first module.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.TrainO2ODetailModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailActivity;

import dagger.Component;

@PerActivity
@Component(modules = {TrainO2ODetailModule.class, StudentHttpModule.class})
public interface TrainO2ODetailComponent {

    void inject(TrainO2ODetailActivity activity);
}
