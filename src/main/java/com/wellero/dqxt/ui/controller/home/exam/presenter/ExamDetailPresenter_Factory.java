/*
 * Builds an ExamDetailPresenter for injection, taking the activity from the provider each time get
 * is called, so every call yields a new presenter.
 */
package com.wellero.dqxt.ui.controller.home.exam.presenter;

import com.wellero.dqxt.ui.controller.home.exam.ExamDetailActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamDetailPresenter_Factory implements Factory<ExamDetailPresenter> {
  private final Provider<ExamDetailActivity> viewProvider;

  public ExamDetailPresenter_Factory(Provider<ExamDetailActivity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ExamDetailPresenter get() {
    return new ExamDetailPresenter(viewProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory; nothing is built until get
   * is called.
   */
  public static Factory<ExamDetailPresenter> create(Provider<ExamDetailActivity> viewProvider) {
    return new ExamDetailPresenter_Factory(viewProvider);
  }
}
