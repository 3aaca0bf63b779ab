/*
 * Dagger members injector for SecretaryCatActivity. It keeps a presenter provider and, in
 * injectMembers, takes one presenter from it and assigns it through the base activity's presenter
 * injection helper.
 */
package com.wellero.dqxt.ui.controller.secretary;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretaryCatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecretaryCatActivity_MembersInjector implements MembersInjector<SecretaryCatActivity> {
  private final Provider<SecretaryCatPresenter> mPresenterProvider;

  public SecretaryCatActivity_MembersInjector(Provider<SecretaryCatPresenter> mPresenterProvider) { 
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecretaryCatActivity> create(Provider<SecretaryCatPresenter> mPresenterProvider) {
    return new SecretaryCatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecretaryCatActivity instance) {
    // A fresh get() call happens on every injection, so whether instances are shared depends on
    // the provider's scope.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
