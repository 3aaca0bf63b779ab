/*
 * Injects a MaturityTestActivity by taking a presenter from the stored provider and handing it to
 * the base activity's mPresenter injector, the only member set here.
 */
package com.wellero.dqxt.ui.maturity.kotlin;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.maturity.presenter.MaturityTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaturityTestActivity_MembersInjector implements MembersInjector<MaturityTestActivity> {
  private final Provider<MaturityTestPresenter> mPresenterProvider;

  public MaturityTestActivity_MembersInjector(Provider<MaturityTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MaturityTestActivity> create(Provider<MaturityTestPresenter> mPresenterProvider) {
    return new MaturityTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MaturityTestActivity instance) {
    // The provider is asked on every call, so its scope decides whether injected activities share
    // one presenter.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
