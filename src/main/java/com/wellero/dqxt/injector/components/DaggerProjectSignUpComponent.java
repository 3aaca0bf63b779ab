/*
 * Equips ProjectSignUpActivity with a ProjectSignUpPrensenter made from two parts: the activity,
 * which the required ProjectSignupModule provides, and the service from a ProjectHttpModule, which
 * the builder creates when the caller gives none. The component copies both module references in
 * initialize. Each inject call builds a new presenter and assigns it through the base-activity
 * members injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.ProjectSignupModule;
import com.wellero.dqxt.injector.modules.http.ProjectHttpModule;
import com.wellero.dqxt.ui.report.ProjectSignUpActivity;
import com.wellero.dqxt.ui.report.prensenter.ProjectSignUpPrensenter;

import dagger.internal.Preconditions;

public final class DaggerProjectSignUpComponent implements ProjectSignUpComponent {
  private ProjectSignupModule projectSignupModule;

  /**
   * This is never null once built, since build() fills it with a new ProjectHttpModule when the
   * caller set none.
   */
  private ProjectHttpModule projectHttpModule;

  private DaggerProjectSignUpComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Arguments are evaluated left to right, activity first and service second. A null from either
   * stops with NullPointerException carrying the message below.
   */
  private ProjectSignUpPrensenter getProjectSignUpPrensenter() {
    return new ProjectSignUpPrensenter(
        Preconditions.checkNotNull(
            projectSignupModule.provideProjectSignUpActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            projectHttpModule.provideService(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.projectSignupModule = builder.projectSignupModule;
    this.projectHttpModule = builder.projectHttpModule;
  }

  @Override
  public void inject(ProjectSignUpActivity activity) {
    injectProjectSignUpActivity(activity);
  }

  private ProjectSignUpActivity injectProjectSignUpActivity(ProjectSignUpActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getProjectSignUpPrensenter());
    return instance;
  }

  public static final class Builder {
    private ProjectSignupModule projectSignupModule;

    private ProjectHttpModule projectHttpModule;

    private Builder() {}

    public ProjectSignUpComponent build() {
      // This check comes before the default below, so a failed build creates no ProjectHttpModule.
      // The builder can then be given the module and built again.
      if (projectSignupModule == null) {
        throw new IllegalStateException(ProjectSignupModule.class.getCanonicalName() + " must be set");
      }
      if (projectHttpModule == null) {
        this.projectHttpModule = new ProjectHttpModule();
      }
      return new DaggerProjectSignUpComponent(this);
    }

    public Builder projectSignupModule(ProjectSignupModule projectSignupModule) {
      this.projectSignupModule = Preconditions.checkNotNull(projectSignupModule);
      return this;
    }

    public Builder projectHttpModule(ProjectHttpModule projectHttpModule) {
      this.projectHttpModule = Preconditions.checkNotNull(projectHttpModule);
      return this;
    }
  }
}
