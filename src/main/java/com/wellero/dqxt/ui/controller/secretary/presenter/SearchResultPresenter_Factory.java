/*
 * Dagger factory that builds a new SearchResultPresenter on each get from the view and DatumModel
 * providers. The constructor attaches a paging helper to the view's list and starts its refresh,
 * so get should only be called once that list exists.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SearchResultActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  private final Provider<SearchResultActivity> viewProvider;

  private final Provider<DatumModel> datumModelProvider;

  public SearchResultPresenter_Factory(
      Provider<SearchResultActivity> viewProvider,
      Provider<DatumModel> datumModelProvider) {
    this.viewProvider = viewProvider;
    this.datumModelProvider = datumModelProvider;
  }

  @Override
  public SearchResultPresenter get() {
    return new SearchResultPresenter(viewProvider.get(), datumModelProvider.get());
  }

  public static Factory<SearchResultPresenter> create(
      Provider<SearchResultActivity> viewProvider,
      Provider<DatumModel> datumModelProvider) {
    return new SearchResultPresenter_Factory(viewProvider, datumModelProvider);
  }
}
