package com.wellero.dqxt.base;

import com.alnora.common.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that assigns the presenter field of MVPBaseFragment from a Provider.
 */
public final class MVPBaseFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<MVPBaseFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public MVPBaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<MVPBaseFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new MVPBaseFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MVPBaseFragment<T> instance) {
    // Calls get once per injection; whether that yields a new instance depends on the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(
      MVPBaseFragment<T> instance, T mPresenter) {
    // Writes the field directly, which works because the field is protected and this class is in
    // the same package.
    instance.mPresenter = mPresenter;
  }
}
