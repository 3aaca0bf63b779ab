/*
 * Dagger factory that builds a SecretaryPresenter on each get() call, taking the view and the
 * DatumModel from their providers at that moment. create() is a static shortcut for the
 * constructor.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SecrataryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretaryPresenter_Factory implements Factory<SecretaryPresenter> {
  private final Provider<SecrataryContract.View> viewProvider;

  private final Provider<DatumModel> datumModelProvider;

  public SecretaryPresenter_Factory(
      Provider<SecrataryContract.View> viewProvider,
      Provider<DatumModel> datumModelProvider) {
    this.viewProvider = viewProvider;
    this.datumModelProvider = datumModelProvider;
  }

  @Override
  public SecretaryPresenter get() {
    // Nothing is cached, and both providers are asked again on every call, so presenters share a
    // view or model only if the providers hand back the same instance.
    return new SecretaryPresenter(viewProvider.get(), datumModelProvider.get());
  }

  public static Factory<SecretaryPresenter> create(
      Provider<SecrataryContract.View> viewProvider,
      Provider<DatumModel> datumModelProvider) {
    return new SecretaryPresenter_Factory(viewProvider, datumModelProvider);
  }
}
