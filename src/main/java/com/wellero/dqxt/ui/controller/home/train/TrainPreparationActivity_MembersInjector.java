/*
 * Fills the mPresenter field of a TrainPreparationActivity by delegating to the base activity's
 * injector helper. The presenter comes from the provider given at construction.
 */
package com.wellero.dqxt.ui.controller.home.train;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainPreparationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainPreparationActivity_MembersInjector implements MembersInjector<TrainPreparationActivity> {
  private final Provider<TrainPreparationPresenter> mPresenterProvider;

  public TrainPreparationActivity_MembersInjector(
      Provider<TrainPreparationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrainPreparationActivity> create(
      Provider<TrainPreparationPresenter> mPresenterProvider) {
    return new TrainPreparationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrainPreparationActivity instance) {
    // The provider is asked here, on every injectMembers call, so no presenter is obtained until
    // an activity is actually injected.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
