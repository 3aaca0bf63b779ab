/*
 * Keeps the TrainPreparationActivity handed to the constructor and exposes it through a provider,
 * so Dagger injects that very activity wherever it is requested.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.home.train.TrainPreparationActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class TrainPreparationModule {

    private final TrainPreparationActivity view;

    public TrainPreparationModule(TrainPreparationActivity view) {
        this.view = view;
    }

    @Provides
    public TrainPreparationActivity provideTrainPreparationActivity() {
        return view;
    }
}
