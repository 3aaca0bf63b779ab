/*
 * Builds AllNewsPresenter instances for dependency injection. Each get call takes one value from
 * each of the three providers and constructs a new presenter.
 */
package com.wellero.dqxt.ui.news;

import com.alnora.common.base.irecyclerview.IRecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllNewsPresenter_Factory implements Factory<AllNewsPresenter> {
  private final Provider<AllNewsActivity> viewProvider;

  private final Provider<AllNewsModel> modelProvider;

  private final Provider<IRecyclerView> recyclerViewProvider;

  public AllNewsPresenter_Factory(
      Provider<AllNewsActivity> viewProvider,
      Provider<AllNewsModel> modelProvider,
      Provider<IRecyclerView> recyclerViewProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.recyclerViewProvider = recyclerViewProvider;
  }

  @Override
  public AllNewsPresenter get() {
    // The provider values are passed in the order the constructor takes them: view, then model,
    // then recycler view.
    return new AllNewsPresenter(
        viewProvider.get(), modelProvider.get(), recyclerViewProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<AllNewsPresenter> create(
      Provider<AllNewsActivity> viewProvider,
      Provider<AllNewsModel> modelProvider,
      Provider<IRecyclerView> recyclerViewProvider) {
    return new AllNewsPresenter_Factory(viewProvider, modelProvider, recyclerViewProvider);
  }
}
