/*
 * Declares the @PerActivity component injecting TrainPreparationActivity from
 * TrainPreparationModule and TrainHttpModule. DaggerTrainPreparationComponent implements it and
 * requires TrainPreparationModule.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.TrainPreparationModule;
import com.wellero.dqxt.injector.modules.http.TrainHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainPreparationActivity;

import dagger.Component;

@PerActivity
@Component(modules = {TrainPreparationModule.class, TrainHttpModule.class})
public interface TrainPreparationComponent {

    void inject(TrainPreparationActivity activity);
}
