/*
 * Declares the @PerActivity component injecting TrainO2OGetSummaryActivity from
 * TrainO2OGetSummaryModule and StudentHttpModule. DaggerTrainO2OGetSummaryComponent implements it
 * and requires the first module.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.TrainO2OGetSummaryModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OGetSummaryActivity;

import dagger.Component;

@PerActivity
@Component(modules = {TrainO2OGetSummaryModule.class, StudentHttpModule.class})
public interface TrainO2OGetSummaryComponent {

    void inject(TrainO2OGetSummaryActivity activity);
}
