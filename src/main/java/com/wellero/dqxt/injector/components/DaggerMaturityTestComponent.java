/*
 * Dagger component implementation that gives MaturityTestActivity a new MaturityTestPresenter on
 * each inject call. The presenter is built from MaturityTestModule's view and MaturityHttpModule's
 * service. The Builder requires the activity module and creates the HTTP module by default.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.MaturityTestModule;
import com.wellero.dqxt.injector.modules.http.MaturityHttpModule;
import com.wellero.dqxt.ui.maturity.kotlin.MaturityTestActivity;
import com.wellero.dqxt.ui.maturity.presenter.MaturityTestPresenter;

import dagger.internal.Preconditions;

public final class DaggerMaturityTestComponent implements MaturityTestComponent {
  private MaturityTestModule maturityTestModule;

  private MaturityHttpModule maturityHttpModule;

  private DaggerMaturityTestComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MaturityTestPresenter getMaturityTestPresenter() {
    // Both constructor arguments are null-checked, so a null view or service throws
    // NullPointerException with the fixed message.
    return new MaturityTestPresenter(
        Preconditions.checkNotNull(
            maturityTestModule.provideMaturityTestActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            maturityHttpModule.provideService(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.maturityTestModule = builder.maturityTestModule;
    this.maturityHttpModule = builder.maturityHttpModule;
  }

  @Override
  public void inject(MaturityTestActivity activity) {
    injectMaturityTestActivity(activity);
  }

  private MaturityTestActivity injectMaturityTestActivity(MaturityTestActivity instance) {
    // The presenter goes into the activity's mPresenter through the base class's members injector.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getMaturityTestPresenter());
    return instance;
  }

  public static final class Builder {
    private MaturityTestModule maturityTestModule;

    private MaturityHttpModule maturityHttpModule;

    private Builder() {}

    public MaturityTestComponent build() {
      // Building without the activity module throws IllegalStateException, since no default exists
      // for it.
      if (maturityTestModule == null) {
        throw new IllegalStateException(MaturityTestModule.class.getCanonicalName() + " must be set");
      }
      // A new MaturityHttpModule is made only when the caller did not supply one.
      if (maturityHttpModule == null) {
        this.maturityHttpModule = new MaturityHttpModule();
      }
      return new DaggerMaturityTestComponent(this);
    }

    public Builder maturityTestModule(MaturityTestModule maturityTestModule) {
      // A null argument throws at once, so the error points to the builder call.
      this.maturityTestModule = Preconditions.checkNotNull(maturityTestModule);
      return this;
    }

    public Builder maturityHttpModule(MaturityHttpModule maturityHttpModule) {
      this.maturityHttpModule = Preconditions.checkNotNull(maturityHttpModule);
      return this;
    }
  }
}
