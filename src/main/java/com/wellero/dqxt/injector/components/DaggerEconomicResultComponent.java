/*
 * Dagger component implementation that gives EconomicResultActivity a new EconomicResultPresenter
 * on each inject call. The presenter is built from the view that EconomicResultModule supplies and
 * the service from MaturityHttpModule. The Builder requires the activity module and creates the
 * HTTP module itself when it is left unset.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.EconomicResultModule;
import com.wellero.dqxt.injector.modules.http.MaturityHttpModule;
import com.wellero.dqxt.ui.maturity.kotlin.EconomicResultActivity;
import com.wellero.dqxt.ui.maturity.presenter.EconomicResultPresenter;

import dagger.internal.Preconditions;

public final class DaggerEconomicResultComponent implements EconomicResultComponent {
  private EconomicResultModule economicResultModule;

  private MaturityHttpModule maturityHttpModule;

  private DaggerEconomicResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private EconomicResultPresenter getEconomicResultPresenter() {
    // Each provider result is checked for null, so a null view or service throws
    // NullPointerException before the presenter exists.
    return new EconomicResultPresenter(
        Preconditions.checkNotNull(
            economicResultModule.provideEconomicResultActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            maturityHttpModule.provideService(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.economicResultModule = builder.economicResultModule;
    this.maturityHttpModule = builder.maturityHttpModule;
  }

  @Override
  public void inject(EconomicResultActivity activity) {
    injectEconomicResultActivity(activity);
  }

  private EconomicResultActivity injectEconomicResultActivity(EconomicResultActivity instance) {
    // The new presenter replaces whatever the activity's mPresenter held before.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getEconomicResultPresenter());
    return instance;
  }

  public static final class Builder {
    private EconomicResultModule economicResultModule;

    private MaturityHttpModule maturityHttpModule;

    private Builder() {}

    public EconomicResultComponent build() {
      // There is no default for the module that supplies the activity, so building without it
      // throws IllegalStateException.
      if (economicResultModule == null) {
        throw new IllegalStateException(EconomicResultModule.class.getCanonicalName() + " must be set");
      }
      // MaturityHttpModule needs no arguments, so a fresh one is made when none was passed.
      if (maturityHttpModule == null) {
        this.maturityHttpModule = new MaturityHttpModule();
      }
      return new DaggerEconomicResultComponent(this);
    }

    public Builder economicResultModule(EconomicResultModule economicResultModule) {
      // Rejects null immediately, so a missing module shows up at the builder call.
      this.economicResultModule = Preconditions.checkNotNull(economicResultModule);
      return this;
    }

    public Builder maturityHttpModule(MaturityHttpModule maturityHttpModule) {
      this.maturityHttpModule = Preconditions.checkNotNull(maturityHttpModule);
      return this;
    }
  }
}
