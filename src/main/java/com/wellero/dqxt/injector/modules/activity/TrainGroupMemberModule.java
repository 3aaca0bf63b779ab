/*
 * Dagger module that makes the TrainGroupMemberActivity given to its constructor available for
 * injection. Its provider returns that same object every time.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.home.train.TrainGroupMemberActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class TrainGroupMemberModule {

    private final TrainGroupMemberActivity view;

    public TrainGroupMemberModule(TrainGroupMemberActivity view) {
        this.view = view;
    }

    @Provides
    public TrainGroupMemberActivity provideTrainGroupMemberActivity() {
        return view;
    }
}
