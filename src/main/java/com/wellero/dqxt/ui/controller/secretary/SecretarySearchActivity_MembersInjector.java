/*
 * Supplies a SecretarySearchActivity with its presenter. create wraps a provider, and each
 * injectMembers call takes one presenter from it and sets it on the activity through the
 * MVPBaseActivity injector.
 */
package com.wellero.dqxt.ui.controller.secretary;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretarySearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecretarySearchActivity_MembersInjector
    implements MembersInjector<SecretarySearchActivity> {
  private final Provider<SecretarySearchPresenter> mPresenterProvider;

  public SecretarySearchActivity_MembersInjector(
      Provider<SecretarySearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecretarySearchActivity> create(
      Provider<SecretarySearchPresenter> mPresenterProvider) {
    return new SecretarySearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecretarySearchActivity instance) {
    // get() is called on every injection, so whether repeated injections share one presenter
    // depends on the provider.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
