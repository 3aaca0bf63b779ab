/*
 * Declares the @PerActivity component injecting TrainO2OSubSummarizeActivity from
 * TrainO2OSubSummarizeModule and StudentHttpModule. DaggerTrainO2OSubSummarizeComponent implements
 * it and creates the HTTP module if it is absent.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.TrainO2OSubSummarizeModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OSubSummarizeActivity;

import dagger.Component;

@PerActivity
@Component(modules = {TrainO2OSubSummarizeModule.class, StudentHttpModule.class})
public interface TrainO2OSubSummarizeComponent {

    void inject(TrainO2OSubSummarizeActivity activity);
}
