/*
 * Dagger component implementation that gives LoginActivity a new LoginPresenter on each inject
 * call. The presenter's only dependency is the view that LoginModule provides, and the Builder
 * refuses to build without that module.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.LoginModule;
import com.wellero.dqxt.ui.account.login.LoginActivity;
import com.wellero.dqxt.ui.account.presenter.LoginPresenter;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  private LoginModule loginModule;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private LoginPresenter getLoginPresenter() {
    // A null view from the module throws NullPointerException before the presenter is created.
    return new LoginPresenter(
        Preconditions.checkNotNull(
            loginModule.provideLoginActivity(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.loginModule = builder.loginModule;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {}

    public LoginComponent build() {
      // LoginModule is the only module and has no default, so build throws IllegalStateException
      // when it is unset.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }
  }
}
