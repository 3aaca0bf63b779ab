/*
 * Dagger module that carries the TrainO2ODetailSubGradeActivity passed to its constructor, so a
 * component using it can inject that exact activity into the objects it builds.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailSubGradeActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class TrainO2ODetailSubGradeModule {

    private final TrainO2ODetailSubGradeActivity view;

    public TrainO2ODetailSubGradeModule(TrainO2ODetailSubGradeActivity view) {
        this.view = view;
    }

    @Provides
    public TrainO2ODetailSubGradeActivity provideTrainO2ODetailSubGradeActivity() {
        return view;
    }
}
