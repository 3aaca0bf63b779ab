/*
 * Builds a SearchPresenter for SearchActivity from three values: the activity and a user model,
 * both from the required SearchModule, and a DatumModel assembled from a DatumHttpModule that the
 * builder creates when unset. The datum model is made in two steps, service first and model
 * second. Each inject call repeats the whole chain and stores the resulting presenter through the
 * base-activity members injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.SearchModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.SearchActivity;
import com.wellero.dqxt.ui.controller.secretary.presenter.SearchPresenter;

import dagger.internal.Preconditions;

public final class DaggerSearchComponent implements SearchComponent {
  private SearchModule searchModule;

  private DatumHttpModule datumHttpModule;

  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The service is null-checked before it is passed to provideDatumModel, so that provider never
   * receives null, and its own result is then checked too. Both providers are called afresh on
   * every call.
   */
  private DatumModel getDatumModel() {
    return Preconditions.checkNotNull(
        datumHttpModule.provideDatumModel(Preconditions.checkNotNull(
            datumHttpModule.provideDatumsService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private SearchPresenter getSearchPresenter() {
    // Argument order fixes the call order: activity provider, then the service and datum model,
    // then the user model. A null anywhere stops before the constructor runs.
    return new SearchPresenter(
        Preconditions.checkNotNull(
            searchModule.provideSearchActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getDatumModel(),
        Preconditions.checkNotNull(
            searchModule.provideUserModel(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.searchModule = builder.searchModule;
    this.datumHttpModule = builder.datumHttpModule;
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  public static final class Builder {
    private SearchModule searchModule;

    private DatumHttpModule datumHttpModule;

    private Builder() {}

    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      // This is reached only after the search module check passes. A DatumHttpModule passed to
      // datumHttpModule(...) is kept instead of the default.
      if (datumHttpModule == null) {
        this.datumHttpModule = new DatumHttpModule();
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder datumHttpModule(DatumHttpModule datumHttpModule) {
      this.datumHttpModule = Preconditions.checkNotNull(datumHttpModule);
      return this;
    }
  }
}
