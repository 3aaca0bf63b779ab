/*
 * Dagger factory that builds CourseNewPresenter from three providers. There is one provider per
 * constructor argument, passed in the constructor's order.
 */
package com.wellero.dqxt.ui.controller.cw;

import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.net.model.PlanctModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseNewPresenter_Factory implements Factory<CourseNewPresenter> {
  private final Provider<CourseNewActivity> viewProvider;
  private final Provider<DatumModel> datumModelProvider;
  private final Provider<PlanctModel> planctModelProvider;


  public CourseNewPresenter_Factory(Provider<CourseNewActivity> viewProvider, Provider<DatumModel> datumModelProvider,Provider<PlanctModel> planctModelProvider) {
    this.viewProvider = viewProvider;
    this.datumModelProvider = datumModelProvider;
    this.planctModelProvider=planctModelProvider;
  }

  @Override
  public CourseNewPresenter get() {
    return new CourseNewPresenter(viewProvider.get(), datumModelProvider.get(),planctModelProvider.get());
  }

  public static Factory<CourseNewPresenter> create(Provider<CourseNewActivity> viewProvider, Provider<DatumModel> datumModelProvider,Provider<PlanctModel> planctModelProvider) {
    return new CourseNewPresenter_Factory(viewProvider, datumModelProvider,planctModelProvider);
  }
}
