/*
 * Injects an exam activity: each injectMembers call gets a presenter from the provider and hands
 * it to the base-activity injector, which stores it in mPresenter.
 */
package com.wellero.dqxt.ui.controller.home.exam.doexam;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.controller.home.exam.presenter.ExamDoingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamDoingActivity_MembersInjector implements MembersInjector<ExamDoingActivity> {
  private final Provider<ExamDoingPresenter> mPresenterProvider;

  public ExamDoingActivity_MembersInjector(Provider<ExamDoingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<ExamDoingActivity> create(
      Provider<ExamDoingPresenter> mPresenterProvider) {
    return new ExamDoingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamDoingActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
