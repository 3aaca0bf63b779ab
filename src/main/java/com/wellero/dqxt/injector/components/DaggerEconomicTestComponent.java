/*
 * Dagger component implementation that gives EconomicTestActivity a new EconomicTestPresenter on
 * each inject call. The presenter is built from the view that EconomicTestModule supplies and the
 * service from MaturityHttpModule. The Builder insists on the activity module and makes a default
 * HTTP module when none is given.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.EconomicTestModule;
import com.wellero.dqxt.injector.modules.http.MaturityHttpModule;
import com.wellero.dqxt.ui.maturity.kotlin.EconomicTestActivity;
import com.wellero.dqxt.ui.maturity.presenter.EconomicTestPresenter;

import dagger.internal.Preconditions;

public final class DaggerEconomicTestComponent implements EconomicTestComponent {
  private EconomicTestModule economicTestModule;

  private MaturityHttpModule maturityHttpModule;

  private DaggerEconomicTestComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private EconomicTestPresenter getEconomicTestPresenter() {
    // The view and the service are both null-checked, and either being null throws
    // NullPointerException with the fixed message.
    return new EconomicTestPresenter(
        Preconditions.checkNotNull(
            economicTestModule.provideEconomicTestActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            maturityHttpModule.provideService(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.economicTestModule = builder.economicTestModule;
    this.maturityHttpModule = builder.maturityHttpModule;
  }

  @Override
  public void inject(EconomicTestActivity activity) {
    injectEconomicTestActivity(activity);
  }

  private EconomicTestActivity injectEconomicTestActivity(EconomicTestActivity instance) {
    // Sets the presenter through the base activity's members injector, replacing any earlier one.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getEconomicTestPresenter());
    return instance;
  }

  public static final class Builder {
    private EconomicTestModule economicTestModule;

    private MaturityHttpModule maturityHttpModule;

    private Builder() {}

    public EconomicTestComponent build() {
      // build throws IllegalStateException if economicTestModule was never called.
      if (economicTestModule == null) {
        throw new IllegalStateException(EconomicTestModule.class.getCanonicalName() + " must be set");
      }
      // Only the HTTP module has a default instance.
      if (maturityHttpModule == null) {
        this.maturityHttpModule = new MaturityHttpModule();
      }
      return new DaggerEconomicTestComponent(this);
    }

    public Builder economicTestModule(EconomicTestModule economicTestModule) {
      // A null module is refused here rather than being kept until build.
      this.economicTestModule = Preconditions.checkNotNull(economicTestModule);
      return this;
    }

    public Builder maturityHttpModule(MaturityHttpModule maturityHttpModule) {
      this.maturityHttpModule = Preconditions.checkNotNull(maturityHttpModule);
      return this;
    }
  }
}
