/*
 * Holds the TrainO2OGetSummaryActivity supplied when the module is created and returns it from its
 * provider, giving Dagger that one instance for each request.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.home.train.TrainO2OGetSummaryActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class TrainO2OGetSummaryModule {

    private final TrainO2OGetSummaryActivity view;

    public TrainO2OGetSummaryModule(TrainO2OGetSummaryActivity view) {
        this.view = view;
    }

    @Provides
    public TrainO2OGetSummaryActivity provideTrainO2OGetSummaryActivity() {
        return view;
    }
}
