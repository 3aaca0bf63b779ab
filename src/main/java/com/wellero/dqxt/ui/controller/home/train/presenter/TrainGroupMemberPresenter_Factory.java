/*
 * Builds TrainGroupMemberPresenter instances for Dagger. Each get() pulls the view and the
 * StudentModel from their providers and calls the presenter's constructor, so every call yields a
 * new presenter. create() is a static shortcut for the constructor.
 */
package com.wellero.dqxt.ui.controller.home.train.presenter;

import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainGroupMemberActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainGroupMemberPresenter_Factory implements Factory<TrainGroupMemberPresenter> {
  private final Provider<TrainGroupMemberActivity> viewProvider;
  private final Provider<StudentModel> studentModelProvider;

  public TrainGroupMemberPresenter_Factory(
      Provider<TrainGroupMemberActivity> viewProvider, Provider<StudentModel> studentModelProvider) {
    this.viewProvider = viewProvider;
    this.studentModelProvider = studentModelProvider;
  }

  @Override
  public TrainGroupMemberPresenter get() {
    // Both providers are asked only here, so a view and a model are obtained for each presenter
    // made.
    return new TrainGroupMemberPresenter(viewProvider.get(), studentModelProvider.get());
  }

  public static Factory<TrainGroupMemberPresenter> create(
      Provider<TrainGroupMemberActivity> viewProvider,
      Provider<StudentModel> studentModelProvider) {
    return new TrainGroupMemberPresenter_Factory(viewProvider, studentModelProvider);
  }
}
