/*
 * Supplies the TrainSearchGroupMemberActivity given at construction as a Dagger binding.
 * TrainSearchGroupMemberComponent lists this module alongside StudentHttpModule.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.home.train.TrainSearchGroupMemberActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class TrainSearchGroupMemberModule {

    private final TrainSearchGroupMemberActivity view;

    public TrainSearchGroupMemberModule(TrainSearchGroupMemberActivity view) {
        this.view = view;
    }

    @Provides
    public TrainSearchGroupMemberActivity provideTrainSearchGroupMemberActivity() {
        return view;
    }
}
