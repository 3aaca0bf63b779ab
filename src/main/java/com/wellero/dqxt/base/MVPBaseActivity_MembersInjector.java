/*
 * Dagger members injector that assigns the presenter field of MVPBaseActivity from a Provider.
 */
package com.wellero.dqxt.base;

import com.alnora.common.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPBaseActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<MVPBaseActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public MVPBaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<MVPBaseActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new MVPBaseActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MVPBaseActivity<T> instance) {
    // Calls get once per injection; whether that yields a new instance depends on the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(
      MVPBaseActivity<T> instance, T mPresenter) {
    // Writes the field directly, which works because the field is protected and this class is in
    // the same package.
    instance.mPresenter = mPresenter;
  }
}
