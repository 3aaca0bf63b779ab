/*
 * Injects an EconomicTestActivity by pulling a presenter from the stored provider and passing it
 * to the base activity's mPresenter injector, the only member set here.
 */
package com.wellero.dqxt.ui.maturity.kotlin;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.maturity.presenter.EconomicTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EconomicTestActivity_MembersInjector implements MembersInjector<EconomicTestActivity> {
  private final Provider<EconomicTestPresenter> mPresenterProvider;

  public EconomicTestActivity_MembersInjector(Provider<EconomicTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EconomicTestActivity> create(Provider<EconomicTestPresenter> mPresenterProvider) {
    return new EconomicTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EconomicTestActivity instance) {
    // A new get call per injection; the provider's scope decides whether two activities receive
    // the same presenter.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
