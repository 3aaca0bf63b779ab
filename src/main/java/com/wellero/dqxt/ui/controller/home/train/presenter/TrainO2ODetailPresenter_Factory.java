/*
 * Builds TrainO2ODetailPresenter instances for Dagger from a view provider and a StudentModel
 * provider. Each get() constructs a new presenter from fresh provider values. create() wraps the
 * constructor.
 */
package com.wellero.dqxt.ui.controller.home.train.presenter;

import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainO2ODetailPresenter_Factory implements Factory<TrainO2ODetailPresenter> {
  private final Provider<TrainO2ODetailActivity> viewProvider;
  private final Provider<StudentModel> studentModelProvider;

  public TrainO2ODetailPresenter_Factory(
      Provider<TrainO2ODetailActivity> viewProvider,
      Provider<StudentModel> studentModelProvider) {
    this.viewProvider = viewProvider;
    this.studentModelProvider = studentModelProvider;
  }

  @Override
  public TrainO2ODetailPresenter get() {
    // Constructing the presenter starts its detail request, so each get() call also sends one
    // request.
    return new TrainO2ODetailPresenter(viewProvider.get(), studentModelProvider.get());
  }

  public static Factory<TrainO2ODetailPresenter> create(
      Provider<TrainO2ODetailActivity> viewProvider,
      Provider<StudentModel> studentModelProvider) {
    return new TrainO2ODetailPresenter_Factory(viewProvider, studentModelProvider);
  }
}
