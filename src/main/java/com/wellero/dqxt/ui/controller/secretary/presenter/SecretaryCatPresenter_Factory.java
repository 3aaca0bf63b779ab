/*
 * Dagger factory that makes a new SecretaryCatPresenter on each get, passing the view and
 * DatumModel from its two providers in constructor order. The static create method only wraps the
 * providers and builds nothing until get is called.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SecretaryCatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretaryCatPresenter_Factory implements Factory<SecretaryCatPresenter> {
  private final Provider<SecretaryCatActivity> viewProvider;

  private final Provider<DatumModel> datumModelProvider;

  public SecretaryCatPresenter_Factory(
      Provider<SecretaryCatActivity> viewProvider,
      Provider<DatumModel> datumModelProvider) {
    this.viewProvider = viewProvider;
    this.datumModelProvider = datumModelProvider;
  }

  @Override
  public SecretaryCatPresenter get() {
    return new SecretaryCatPresenter(viewProvider.get(), datumModelProvider.get());
  }

  public static Factory<SecretaryCatPresenter> create(
      Provider<SecretaryCatActivity> viewProvider,
      Provider<DatumModel> datumModelProvider) {
    return new SecretaryCatPresenter_Factory(viewProvider, datumModelProvider);
  }
}
