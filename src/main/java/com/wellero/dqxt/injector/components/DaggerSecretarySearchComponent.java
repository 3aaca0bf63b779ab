/*
 * Attaches a SecretarySearchPresenter to SecretarySearchActivity. It is built from the activity
 * that a required SecretarySearchModule provides and a DatumModel obtained through a
 * DatumHttpModule, which build() creates when the caller sets none. initialize copies the two
 * module references. Each inject call runs the service-then-model chain, makes a new presenter and
 * stores it through the base-activity members injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.SecretarySearchModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SecretarySearchActivity;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretarySearchPresenter;

import dagger.internal.Preconditions;

public final class DaggerSecretarySearchComponent implements SecretarySearchComponent {
  private SecretarySearchModule secretarySearchModule;

  private DatumHttpModule datumHttpModule;

  private DaggerSecretarySearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The service comes first and is null-checked, then it is handed to provideDatumModel. A null at
   * either step throws NullPointerException with the message shown, so the presenter never gets a
   * null model.
   */
  private DatumModel getDatumModel() {
    return Preconditions.checkNotNull(
        datumHttpModule.provideDatumModel(Preconditions.checkNotNull(
            datumHttpModule.provideDatumsService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private SecretarySearchPresenter getSecretarySearchPresenter() {
    // Following argument order, the activity provider runs before getDatumModel.
    return new SecretarySearchPresenter(
        Preconditions.checkNotNull(
            secretarySearchModule.provideSecretarySearchActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getDatumModel());
  }

  private void initialize(final Builder builder) {
    this.secretarySearchModule = builder.secretarySearchModule;
    this.datumHttpModule = builder.datumHttpModule;
  }

  @Override
  public void inject(SecretarySearchActivity activity) {
    injectSecretarySearchActivity(activity);
  }

  private SecretarySearchActivity injectSecretarySearchActivity(SecretarySearchActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getSecretarySearchPresenter());
    return instance;
  }

  public static final class Builder {
    private SecretarySearchModule secretarySearchModule;

    private DatumHttpModule datumHttpModule;

    private Builder() {}

    public SecretarySearchComponent build() {
      // This is checked first, so without the search module build() throws IllegalStateException
      // before a default DatumHttpModule is made. For example, builder().build() fails here, while
      // builder().secretarySearchModule(m).build() succeeds with a new DatumHttpModule.
      if (secretarySearchModule == null) {
        throw new IllegalStateException(SecretarySearchModule.class.getCanonicalName() + " must be set");
      }
      if (datumHttpModule == null) {
        this.datumHttpModule = new DatumHttpModule();
      }
      return new DaggerSecretarySearchComponent(this);
    }

    /**
     * Rejects null with NullPointerException. A second call replaces the earlier module.
     */
    public Builder secretarySearchModule(SecretarySearchModule secretarySearchModule) {
      this.secretarySearchModule = Preconditions.checkNotNull(secretarySearchModule);
      return this;
    }

    public Builder datumHttpModule(DatumHttpModule datumHttpModule) {
      this.datumHttpModule = Preconditions.checkNotNull(datumHttpModule);
      return this;
    }
  }
}
