/*
 * Injects an AllCaseActivity by pulling a presenter from the stored provider and storing it
 * through the base activity's mPresenter injector.
 */
package com.wellero.dqxt.ui.ncase;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCaseActivity_MembersInjector implements MembersInjector<AllCaseActivity> {
  private final Provider<AllCasePresenter> mPresenterProvider;

  public AllCaseActivity_MembersInjector(Provider<AllCasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllCaseActivity> create(Provider<AllCasePresenter> mPresenterProvider) {
    return new AllCaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllCaseActivity instance) {
    // One provider get per call; the provider's scope decides whether the instance is shared.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
