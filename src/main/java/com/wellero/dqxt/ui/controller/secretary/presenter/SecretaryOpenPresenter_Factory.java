/*
 * Dagger factory for SecretaryOpenPresenter. get unboxes the Integer from ddidProvider into the
 * constructor's int, so that provider must not yield null, and a value of 0 builds a presenter
 * that shows no preview.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import com.wellero.dqxt.ui.controller.secretary.SecretaryOpenActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretaryOpenPresenter_Factory implements Factory<SecretaryOpenPresenter> {
  private final Provider<SecretaryOpenActivity> viewProvider;

  private final Provider<Integer> ddidProvider;

  public SecretaryOpenPresenter_Factory(
      Provider<SecretaryOpenActivity> viewProvider, Provider<Integer> ddidProvider) {
    this.viewProvider = viewProvider;
    this.ddidProvider = ddidProvider;
  }

  @Override
  public SecretaryOpenPresenter get() {
    return new SecretaryOpenPresenter(viewProvider.get(), ddidProvider.get());
  }

  public static Factory<SecretaryOpenPresenter> create(
      Provider<SecretaryOpenActivity> viewProvider, Provider<Integer> ddidProvider) {
    return new SecretaryOpenPresenter_Factory(viewProvider, ddidProvider);
  }
}
