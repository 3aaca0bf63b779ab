/*
 * Gives SecretarySearchSecondActivity a SecretarySearchSecondPresenter made from two parts: the
 * activity, provided by the required SecretarySearchSecondModule, and a DatumModel from a
 * DatumHttpModule that is created when unset. The Builder collects the modules, build() validates
 * them and fills in the default, and the component keeps both. Each inject call builds a datum
 * service, a datum model and a new presenter in that order, then writes the presenter into the
 * activity via the base-activity members injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.SecretarySearchSecondModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SecretarySearchSecondActivity;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretarySearchSecondPresenter;

import dagger.internal.Preconditions;

public final class DaggerSecretarySearchSecondComponent implements SecretarySearchSecondComponent {
  private SecretarySearchSecondModule secretarySearchSecondModule;

  /**
   * Always non-null after construction, because build() creates a DatumHttpModule whenever the
   * caller did not pass one.
   */
  private DatumHttpModule datumHttpModule;

  private DaggerSecretarySearchSecondComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * In this nested call, the inner check guards the service before provideDatumModel sees it, and
   * the outer check guards the model it returns.
   */
  private DatumModel getDatumModel() {
    return Preconditions.checkNotNull(
        datumHttpModule.provideDatumModel(Preconditions.checkNotNull(
            datumHttpModule.provideDatumsService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private SecretarySearchSecondPresenter getSecretarySearchSecondPresenter() {
    return new SecretarySearchSecondPresenter(
        Preconditions.checkNotNull(
            secretarySearchSecondModule.provideSecretarySearchSecondActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getDatumModel());
  }

  private void initialize(final Builder builder) {
    this.secretarySearchSecondModule = builder.secretarySearchSecondModule;
    this.datumHttpModule = builder.datumHttpModule;
  }

  @Override
  public void inject(SecretarySearchSecondActivity activity) {
    injectSecretarySearchSecondActivity(activity);
  }

  private SecretarySearchSecondActivity injectSecretarySearchSecondActivity(SecretarySearchSecondActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getSecretarySearchSecondPresenter());
    return instance;
  }

  public static final class Builder {
    private SecretarySearchSecondModule secretarySearchSecondModule;

    private DatumHttpModule datumHttpModule;

    private Builder() {}

    public SecretarySearchSecondComponent build() {
      // A missing module throws IllegalStateException naming its class, before any default is
      // created.
      if (secretarySearchSecondModule == null) {
        throw new IllegalStateException(SecretarySearchSecondModule.class.getCanonicalName() + " must be set");
      }
      if (datumHttpModule == null) {
        this.datumHttpModule = new DatumHttpModule();
      }
      return new DaggerSecretarySearchSecondComponent(this);
    }

    public Builder secretarySearchSecondModule(SecretarySearchSecondModule secretarySearchSecondModule) {
      this.secretarySearchSecondModule = Preconditions.checkNotNull(secretarySearchSecondModule);
      return this;
    }

    /**
     * Lets the caller replace the default module. Passing null throws NullPointerException at
     * once.
     */
    public Builder datumHttpModule(DatumHttpModule datumHttpModule) {
      this.datumHttpModule = Preconditions.checkNotNull(datumHttpModule);
      return this;
    }
  }
}
