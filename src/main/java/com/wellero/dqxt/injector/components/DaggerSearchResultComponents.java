/*
 * Hands SearchResultActivity a SearchResultPresenter built from two parts: the activity, provided
 * by the required SearchResultModule, and a DatumModel from a DatumHttpModule that the builder
 * creates when none is set. build() copies both modules into the component. Each inject call
 * constructs the datum service, then the datum model, then the presenter, and stores the presenter
 * through the base-activity members injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.SearchResultModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SearchResultActivity;
import com.wellero.dqxt.ui.controller.secretary.presenter.SearchResultPresenter;

import dagger.internal.Preconditions;

public final class DaggerSearchResultComponents implements SearchResultComponents {
  private SearchResultModule searchResultModule;

  /**
   * Non-null after build(), which supplies a new DatumHttpModule if the caller gave none.
   */
  private DatumHttpModule datumHttpModule;

  private DaggerSearchResultComponents(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This is a two-step chain: the result of provideDatumsService is null-checked and fed to
   * provideDatumModel, whose result is checked too. The same module object serves both calls.
   */
  private DatumModel getDatumModel() {
    return Preconditions.checkNotNull(
        datumHttpModule.provideDatumModel(Preconditions.checkNotNull(
            datumHttpModule.provideDatumsService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private SearchResultPresenter getSearchResultPresenter() {
    // The activity provider is called before getDatumModel, so a null activity fails before any
    // datum service is requested.
    return new SearchResultPresenter(
        Preconditions.checkNotNull(
            searchResultModule.provideSearchResultActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getDatumModel());
  }

  private void initialize(final Builder builder) {
    this.searchResultModule = builder.searchResultModule;
    this.datumHttpModule = builder.datumHttpModule;
  }

  @Override
  public void inject(SearchResultActivity activity) {
    injectSearchResultActivity(activity);
  }

  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getSearchResultPresenter());
    return instance;
  }

  public static final class Builder {
    private SearchResultModule searchResultModule;

    private DatumHttpModule datumHttpModule;

    private Builder() {}

    public SearchResultComponents build() {
      // A missing module fails here with IllegalStateException, before the default below is
      // created.
      if (searchResultModule == null) {
        throw new IllegalStateException(SearchResultModule.class.getCanonicalName() + " must be set");
      }
      if (datumHttpModule == null) {
        this.datumHttpModule = new DatumHttpModule();
      }
      return new DaggerSearchResultComponents(this);
    }

    public Builder searchResultModule(SearchResultModule searchResultModule) {
      this.searchResultModule = Preconditions.checkNotNull(searchResultModule);
      return this;
    }

    public Builder datumHttpModule(DatumHttpModule datumHttpModule) {
      this.datumHttpModule = Preconditions.checkNotNull(datumHttpModule);
      return this;
    }
  }
}
