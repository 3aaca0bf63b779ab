/*
 * Dagger module that stores a TrainO2OFragment from its constructor and provides that same
 * fragment to every injection request.
 */
package com.wellero.dqxt.injector.modules.fragment;

import com.wellero.dqxt.ui.controller.home.train.TrainO2OFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class TrainO2OFragModule {

    private final TrainO2OFragment view;

    public TrainO2OFragModule(TrainO2OFragment view) {
        this.view = view;
    }

    @Provides
    public TrainO2OFragment provideTrainO2OFragment() {
        return view;
    }
}
