/*
 * Supplies a CourseNewActivity with its presenter. Each injectMembers call gets a presenter from
 * the stored provider and passes it to the base activity's injector, which sets the activity's
 * mPresenter field. The constructor and create only store the provider.
 */
package com.wellero.dqxt.ui.controller.cw;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseNewActivity_MembersInjector implements MembersInjector<CourseNewActivity> {
  private final Provider<CourseNewPresenter> mPresenterProvider;

  public CourseNewActivity_MembersInjector(Provider<CourseNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseNewActivity> create(
      Provider<CourseNewPresenter> mPresenterProvider) {
    return new CourseNewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseNewActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
