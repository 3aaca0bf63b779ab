/*
 * Serves three injection targets, SecretaryActivity, SecretaryFragment and SecretaryActivityT,
 * each with a SecretaryPresenter. The presenter is made from the view that a required
 * SecretaryModule provides and a DatumModel built from a DatumHttpModule, which the builder
 * creates when unset. The two activities go through the base-activity members injector and the
 * fragment through the base-fragment one. Each inject call builds its own presenter, so separate
 * targets never share one.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.base.MVPBaseFragment_MembersInjector;
import com.wellero.dqxt.injector.modules.fragment.SecretaryModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SecretaryActivity;
import com.wellero.dqxt.ui.controller.secretary.SecretaryFragment;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretaryPresenter;
import com.wellero.dqxt.ui.oa.module.pan.SecretaryActivityT;

import dagger.internal.Preconditions;

public final class DaggerSecretaryActComponent implements SecretaryActComponent {
  private DatumHttpModule datumHttpModule;

  private SecretaryModule secretaryModule;

  private DaggerSecretaryActComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The service is obtained and null-checked before provideDatumModel receives it, and the model
   * it returns is checked as well.
   */
  private DatumModel getDatumModel() {
    return Preconditions.checkNotNull(
        datumHttpModule.provideDatumModel(Preconditions.checkNotNull(
            datumHttpModule.provideDatumsService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * provideView supplies the view whichever target is being injected, so what it returns does not
   * depend on which inject overload was called.
   */
  private SecretaryPresenter getSecretaryPresenter() {
    return new SecretaryPresenter(
        Preconditions.checkNotNull(
            secretaryModule.provideView(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getDatumModel());
  }

  private void initialize(final Builder builder) {
    this.datumHttpModule = builder.datumHttpModule;
    this.secretaryModule = builder.secretaryModule;
  }

  @Override
  public void inject(SecretaryActivity activity) {
    injectSecretaryActivity(activity);
  }

  private SecretaryActivity injectSecretaryActivity(SecretaryActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getSecretaryPresenter());
    return instance;
  }

  @Override
  public void inject(SecretaryFragment fragment) {
    injectSecretaryFragment(fragment);
  }

  /**
   * Builds the presenter the same way as the activity paths, but writes it through the fragment
   * members injector.
   */
  private SecretaryFragment injectSecretaryFragment(SecretaryFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, getSecretaryPresenter());
    return instance;
  }

  @Override
  public void inject(SecretaryActivityT activity) {
    injectSecretaryActivityT(activity);
  }

  private SecretaryActivityT injectSecretaryActivityT(SecretaryActivityT instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getSecretaryPresenter());
    return instance;
  }

  public static final class Builder {
    private DatumHttpModule datumHttpModule;

    private SecretaryModule secretaryModule;

    private Builder() {}

    public SecretaryActComponent build() {
      // Here the default is set before the required-module check. Building without a
      // SecretaryModule therefore still stores a new DatumHttpModule in this builder and then
      // throws IllegalStateException. A later build after secretaryModule(...) reuses that stored
      // default.
      if (datumHttpModule == null) {
        this.datumHttpModule = new DatumHttpModule();
      }
      if (secretaryModule == null) {
        throw new IllegalStateException(SecretaryModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecretaryActComponent(this);
    }

    public Builder datumHttpModule(DatumHttpModule datumHttpModule) {
      this.datumHttpModule = Preconditions.checkNotNull(datumHttpModule);
      return this;
    }

    public Builder secretaryModule(SecretaryModule secretaryModule) {
      this.secretaryModule = Preconditions.checkNotNull(secretaryModule);
      return this;
    }
  }
}
