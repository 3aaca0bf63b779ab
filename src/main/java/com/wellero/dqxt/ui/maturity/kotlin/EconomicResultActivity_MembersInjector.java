/*
 * Injects an EconomicResultActivity by taking a presenter from the stored provider and handing it
 * to the base activity's mPresenter injector, the only member set here.
 */
package com.wellero.dqxt.ui.maturity.kotlin;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.maturity.presenter.EconomicResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EconomicResultActivity_MembersInjector implements MembersInjector<EconomicResultActivity> {
  private final Provider<EconomicResultPresenter> mPresenterProvider;

  public EconomicResultActivity_MembersInjector(Provider<EconomicResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EconomicResultActivity> create(Provider<EconomicResultPresenter> mPresenterProvider) {
    return new EconomicResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EconomicResultActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on how
    // the provider is scoped.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
