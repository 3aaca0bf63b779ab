/*
 * Provides SecretaryCatActivity with a SecretaryCatPresenter made from two parts: the activity,
 * supplied by the required SecretaryCatModule, and a DatumModel derived from a DatumHttpModule.
 * build() rejects a missing SecretaryCatModule and creates a DatumHttpModule if none was given,
 * and the component keeps both. Each inject call builds the datum service, the model and a new
 * presenter, and assigns the presenter through the base-activity members injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.SecretaryCatModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SecretaryCatActivity;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretaryCatPresenter;

import dagger.internal.Preconditions;

public final class DaggerSecretaryCatComponent implements SecretaryCatComponent {
  private SecretaryCatModule secretaryCatModule;

  /**
   * Holds the caller's module or, when none was given, the new one build() creates, so it is
   * non-null either way.
   */
  private DatumHttpModule datumHttpModule;

  private DaggerSecretaryCatComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * provideDatumModel receives the service only after it passes the null check. Both providers are
   * called again each time a presenter is built.
   */
  private DatumModel getDatumModel() {
    return Preconditions.checkNotNull(
        datumHttpModule.provideDatumModel(Preconditions.checkNotNull(
            datumHttpModule.provideDatumsService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private SecretaryCatPresenter getSecretaryCatPresenter() {
    return new SecretaryCatPresenter(
        Preconditions.checkNotNull(
            secretaryCatModule.provideSecretaryCatActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getDatumModel());
  }

  private void initialize(final Builder builder) {
    this.secretaryCatModule = builder.secretaryCatModule;
    this.datumHttpModule = builder.datumHttpModule;
  }

  @Override
  public void inject(SecretaryCatActivity activity) {
    injectSecretaryCatActivity(activity);
  }

  /**
   * Returns the same instance it was given; inject ignores the return value.
   */
  private SecretaryCatActivity injectSecretaryCatActivity(SecretaryCatActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getSecretaryCatPresenter());
    return instance;
  }

  public static final class Builder {
    private SecretaryCatModule secretaryCatModule;

    private DatumHttpModule datumHttpModule;

    private Builder() {}

    public SecretaryCatComponent build() {
      if (secretaryCatModule == null) {
        throw new IllegalStateException(SecretaryCatModule.class.getCanonicalName() + " must be set");
      }
      if (datumHttpModule == null) {
        this.datumHttpModule = new DatumHttpModule();
      }
      return new DaggerSecretaryCatComponent(this);
    }

    public Builder secretaryCatModule(SecretaryCatModule secretaryCatModule) {
      this.secretaryCatModule = Preconditions.checkNotNull(secretaryCatModule);
      return this;
    }

    /**
     * Overrides the default. Null throws NullPointerException here instead of falling back to a
     * new module.
     */
    public Builder datumHttpModule(DatumHttpModule datumHttpModule) {
      this.datumHttpModule = Preconditions.checkNotNull(datumHttpModule);
      return this;
    }
  }
}
