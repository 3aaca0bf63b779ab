/*
 * Declares the @PerActivity component injecting TrainO2OFragment from TrainO2OFragModule and
 * StudentHttpModule. DaggerTrainO2OFragComponent implements it and requires TrainO2OFragModule.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.fragment.TrainO2OFragModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OFragment;

import dagger.Component;

@PerActivity
@Component(modules = {TrainO2OFragModule.class, StudentHttpModule.class})
public interface TrainO2OFragComponent {

    void inject(TrainO2OFragment fragment);
}
