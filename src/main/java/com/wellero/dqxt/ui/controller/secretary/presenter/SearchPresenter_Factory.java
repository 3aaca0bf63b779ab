/*
 * Dagger factory that builds a new SearchPresenter on each get call and asks all three providers
 * again each time. This class caches nothing, so any sharing of the view or models comes from the
 * providers themselves.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.net.model.UserModel;
import com.wellero.dqxt.ui.controller.SearchActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<SearchActivity> viewProvider;

  private final Provider<DatumModel> datumModelProvider;

  private final Provider<UserModel> userModelProvider;

  public SearchPresenter_Factory(
      Provider<SearchActivity> viewProvider,
      Provider<DatumModel> datumModelProvider,
      Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.datumModelProvider = datumModelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public SearchPresenter get() {
    // Arguments follow the constructor's order: view, then DatumModel, then UserModel.
    return new SearchPresenter(
        viewProvider.get(), datumModelProvider.get(), userModelProvider.get());
  }

  /**
   * Static entry point that wraps the three providers without calling them; nothing is built until
   * get is called.
   */
  public static Factory<SearchPresenter> create(
      Provider<SearchActivity> viewProvider,
      Provider<DatumModel> datumModelProvider,
      Provider<UserModel> userModelProvider) {
    return new SearchPresenter_Factory(viewProvider, datumModelProvider, userModelProvider);
  }
}
