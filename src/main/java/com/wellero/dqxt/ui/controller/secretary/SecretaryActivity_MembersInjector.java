/*
 * Dagger members injector for SecretaryActivity. It holds a presenter provider and, in
 * injectMembers, takes a presenter from it and stores it through the base activity's presenter
 * injection.
 */
package com.wellero.dqxt.ui.controller.secretary;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecretaryActivity_MembersInjector implements MembersInjector<SecretaryActivity> {
  private final Provider<SecretaryPresenter> mPresenterProvider;

  public SecretaryActivity_MembersInjector(Provider<SecretaryPresenter> mPresenterProvider) { 
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecretaryActivity> create(Provider<SecretaryPresenter> mPresenterProvider) {
    return new SecretaryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecretaryActivity instance) {
    // get() is called once per injection, so the instance each activity receives depends on how
    // the provider is scoped.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
