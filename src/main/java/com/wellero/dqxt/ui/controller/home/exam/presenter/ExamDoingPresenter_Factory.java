/*
 * Supplies ExamDoingPresenter instances for injection. On each get it asks the view and model
 * providers for values and passes them to the constructor in that order.
 */
package com.wellero.dqxt.ui.controller.home.exam.presenter;

import com.wellero.dqxt.ui.controller.home.exam.doexam.ExamDoingActivity;
import com.wellero.dqxt.ui.controller.home.exam.model.ExamDoingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamDoingPresenter_Factory implements Factory<ExamDoingPresenter> {
  private final Provider<ExamDoingActivity> viewProvider;

  private final Provider<ExamDoingModel> modelProvider;

  public ExamDoingPresenter_Factory(
      Provider<ExamDoingActivity> viewProvider, Provider<ExamDoingModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExamDoingPresenter get() {
    return new ExamDoingPresenter(viewProvider.get(), modelProvider.get());
  }

  /**
   * Static creator that wraps both providers in a new factory; no presenter is built until get is
   * called.
   */
  public static Factory<ExamDoingPresenter> create(
      Provider<ExamDoingActivity> viewProvider, Provider<ExamDoingModel> modelProvider) {
    return new ExamDoingPresenter_Factory(viewProvider, modelProvider);
  }
}
