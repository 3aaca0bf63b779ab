/*
 * Dagger factory for SecretarySearchPresenter. Each get() builds a fresh presenter from the
 * SecretarySearchActivity and DatumModel its two providers supply. create() wraps the constructor
 * for component code.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SecretarySearchActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretarySearchPresenter_Factory implements Factory<SecretarySearchPresenter> {
  private final Provider<SecretarySearchActivity> viewProvider;

  private final Provider<DatumModel> datumModelProvider;

  public SecretarySearchPresenter_Factory(
      Provider<SecretarySearchActivity> viewProvider,
      Provider<DatumModel> datumModelProvider) {
    this.viewProvider = viewProvider;
    this.datumModelProvider = datumModelProvider;
  }

  @Override
  public SecretarySearchPresenter get() {
    // Providers are read here rather than in the constructor, so a presenter is only built when
    // one is requested.
    return new SecretarySearchPresenter(viewProvider.get(), datumModelProvider.get());
  }

  public static Factory<SecretarySearchPresenter> create(
      Provider<SecretarySearchActivity> viewProvider,
      Provider<DatumModel> datumModelProvider) {
    return new SecretarySearchPresenter_Factory(viewProvider, datumModelProvider);
  }
}
