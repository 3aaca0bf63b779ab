/*
 * Stores a TrainO2ODetailActivity at construction and provides it to Dagger. The provider never
 * creates an activity; it only returns the stored one.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class TrainO2ODetailModule {

    private final TrainO2ODetailActivity view;

    public TrainO2ODetailModule(TrainO2ODetailActivity view) {
        this.view = view;
    }

    @Provides
    public TrainO2ODetailActivity provideTrainO2ODetailActivity() {
        return view;
    }
}
