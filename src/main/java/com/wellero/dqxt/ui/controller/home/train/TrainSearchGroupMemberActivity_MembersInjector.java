/*
 * Fills the mPresenter field of a TrainSearchGroupMemberActivity through the base activity's
 * injector helper. The presenter it assigns comes from the provider passed to the constructor or
 * to create().
 */
package com.wellero.dqxt.ui.controller.home.train;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainSearchGroupMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainSearchGroupMemberActivity_MembersInjector implements MembersInjector<TrainSearchGroupMemberActivity> {
  private final Provider<TrainSearchGroupMemberPresenter> mPresenterProvider;

  public TrainSearchGroupMemberActivity_MembersInjector(
      Provider<TrainSearchGroupMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrainSearchGroupMemberActivity> create(
      Provider<TrainSearchGroupMemberPresenter> mPresenterProvider) {
    return new TrainSearchGroupMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrainSearchGroupMemberActivity instance) {
    // The provider is consulted on each injectMembers call, not when this injector is built, so a
    // presenter is requested only when an activity is injected.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
