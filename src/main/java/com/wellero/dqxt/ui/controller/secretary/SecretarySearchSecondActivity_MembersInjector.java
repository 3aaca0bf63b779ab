/*
 * Gives a SecretarySearchSecondActivity its presenter. create wraps a provider, and each
 * injectMembers call takes one presenter from it and sets it on the activity through the
 * MVPBaseActivity injector.
 */
package com.wellero.dqxt.ui.controller.secretary;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretarySearchSecondPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecretarySearchSecondActivity_MembersInjector
    implements MembersInjector<SecretarySearchSecondActivity> {
  private final Provider<SecretarySearchSecondPresenter> mPresenterProvider;

  public SecretarySearchSecondActivity_MembersInjector(
      Provider<SecretarySearchSecondPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecretarySearchSecondActivity> create(
      Provider<SecretarySearchSecondPresenter> mPresenterProvider) {
    return new SecretarySearchSecondActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecretarySearchSecondActivity instance) {
    // The presenter comes from get() on every call, so whether repeated injections share one
    // instance depends on the provider.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
