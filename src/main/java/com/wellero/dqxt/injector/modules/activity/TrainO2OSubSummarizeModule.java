/*
 * Dagger module that binds TrainO2OSubSummarizeActivity to the instance given at construction.
 * Each call to its provider returns that same stored activity.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.home.train.TrainO2OSubSummarizeActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class TrainO2OSubSummarizeModule {

    private final TrainO2OSubSummarizeActivity view;

    public TrainO2OSubSummarizeModule(TrainO2OSubSummarizeActivity view) {
        this.view = view;
    }

    @Provides
    public TrainO2OSubSummarizeActivity provideTrainO2OSubSummarizeActivity() {
        return view;
    }
}
