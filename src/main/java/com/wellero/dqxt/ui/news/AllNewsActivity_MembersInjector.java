/*
 * Puts the presenter into an AllNewsActivity. Each injectMembers call takes a fresh value from the
 * provider and hands it to the base activity's presenter setter.
 */
package com.wellero.dqxt.ui.news;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllNewsActivity_MembersInjector implements MembersInjector<AllNewsActivity> {
  private final Provider<AllNewsPresenter> mPresenterProvider;

  public AllNewsActivity_MembersInjector(Provider<AllNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllNewsActivity> create(Provider<AllNewsPresenter> mPresenterProvider) {
    return new AllNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllNewsActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
