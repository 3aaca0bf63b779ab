/*
 * Dagger factory for SecretarySearchSecondPresenter that waits until get() to build one. It then
 * passes the activity and the DatumModel taken from its providers to the presenter's constructor.
 * create() is the static entry point used in place of new.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SecretarySearchSecondActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretarySearchSecondPresenter_Factory implements Factory<SecretarySearchSecondPresenter> {
  private final Provider<SecretarySearchSecondActivity> viewProvider;

  private final Provider<DatumModel> datumModelProvider;

  public SecretarySearchSecondPresenter_Factory(
      Provider<SecretarySearchSecondActivity> viewProvider,
      Provider<DatumModel> datumModelProvider) {
    this.viewProvider = viewProvider;
    this.datumModelProvider = datumModelProvider;
  }

  @Override
  public SecretarySearchSecondPresenter get() {
    // Each call returns a new presenter, and nothing is cached here, so sharing depends entirely
    // on the providers passed in.
    return new SecretarySearchSecondPresenter(viewProvider.get(), datumModelProvider.get());
  }

  public static Factory<SecretarySearchSecondPresenter> create(
      Provider<SecretarySearchSecondActivity> viewProvider,
      Provider<DatumModel> datumModelProvider) {
    return new SecretarySearchSecondPresenter_Factory(viewProvider, datumModelProvider);
  }
}
