/*
 * Builds a new SinglePresenter for injection on every get, taking the fragment from the provider
 * at that moment.
 */
package com.wellero.dqxt.ui.controller.home.exam.presenter;

import com.wellero.dqxt.ui.controller.home.exam.doexam.SingleFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinglePresenter_Factory implements Factory<SinglePresenter> {
  private final Provider<SingleFragment> viewProvider;

  public SinglePresenter_Factory(Provider<SingleFragment> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SinglePresenter get() {
    return new SinglePresenter(viewProvider.get());
  }

  /**
   * Static creator that wraps the provider in a new factory.
   */
  public static Factory<SinglePresenter> create(Provider<SingleFragment> viewProvider) {
    return new SinglePresenter_Factory(viewProvider);
  }
}
