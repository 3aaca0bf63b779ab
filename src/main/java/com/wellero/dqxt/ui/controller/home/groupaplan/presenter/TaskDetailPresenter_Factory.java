/*
 * Dagger factory that builds TaskDetailPresenter for the injector. Each get() pulls a fresh view
 * and PlanctModel from its providers, so a new presenter is built on every call rather than
 * cached.
 */
package com.wellero.dqxt.ui.controller.home.groupaplan.presenter;

import com.wellero.dqxt.net.model.PlanctModel;
import com.wellero.dqxt.ui.controller.home.groupaplan.TaskDetailActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDetailPresenter_Factory implements Factory<TaskDetailPresenter> {
  private final Provider<TaskDetailActivity> viewProvider;
  private final Provider<PlanctModel> planctModelProvider;

  public TaskDetailPresenter_Factory(
      Provider<TaskDetailActivity> viewProvider, Provider<PlanctModel> planctModelProvider) {
    this.viewProvider = viewProvider;
    this.planctModelProvider = planctModelProvider;
  }

  @Override
  public TaskDetailPresenter get() {
    // The providers are asked at call time, not at construction, so the values depend on the
    // component's bindings when get() runs.
    return new TaskDetailPresenter(viewProvider.get(), planctModelProvider.get());
  }

  /**
   * Static entry point the generated component uses to wire this factory to its two providers.
   */
  public static Factory<TaskDetailPresenter> create(
      Provider<TaskDetailActivity> viewProvider, Provider<PlanctModel> planctModelProvider) {
    return new TaskDetailPresenter_Factory(viewProvider, planctModelProvider);
  }
}
