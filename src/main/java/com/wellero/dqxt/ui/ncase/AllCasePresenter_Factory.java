/*
 * Builds an AllCasePresenter from three providers, one each for the activity, the model and the
 * recycler view. create only wraps the providers; each get call asks all three for a value and
 * constructs a new presenter from them.
 */
package com.wellero.dqxt.ui.ncase;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.ui.news.AllNewsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllCasePresenter_Factory implements Factory<AllCasePresenter> {
  private final Provider<AllCaseActivity> viewProvider;

  private final Provider<AllNewsModel> modelProvider;

  private final Provider<IRecyclerView> recyclerViewProvider;

  public AllCasePresenter_Factory(
      Provider<AllCaseActivity> viewProvider,
      Provider<AllNewsModel> modelProvider,
      Provider<IRecyclerView> recyclerViewProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.recyclerViewProvider = recyclerViewProvider;
  }

  @Override
  public AllCasePresenter get() {
    // The argument order must match the presenter constructor: view, model, then recycler view.
    return new AllCasePresenter(viewProvider.get(), modelProvider.get(), recyclerViewProvider.get());
  }

  public static Factory<AllCasePresenter> create(
      Provider<AllCaseActivity> viewProvider,
      Provider<AllNewsModel> modelProvider,
      Provider<IRecyclerView> recyclerViewProvider) {
    return new AllCasePresenter_Factory(viewProvider, modelProvider, recyclerViewProvider);
  }
}
