/*
 * Dagger component implementation for CourseComponent. The Builder requires a CourseModule and
 * creates the two HTTP modules when they are not given. inject builds a new CourseNewPresenter and
 * sets it as the activity's presenter. Each presenter gets its view from CourseModule, plus a
 * DatumModel and a PlanctModel, each built from a service that its module supplies. Nothing is
 * kept between calls, so every inject creates new models and services.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.CourseModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule_ProvideAccountServiceFactory;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule_ProvidePlanctModelFactory;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.net.model.PlanctModel;
import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;
import com.wellero.dqxt.ui.controller.cw.CourseNewPresenter;

import dagger.internal.Preconditions;

public final class DaggerCourseComponent implements CourseComponent {
  private CourseModule courseModule;

  private DatumHttpModule datumHttpModule;

  private PlanactHttpModule planactHttpModule;

  private DaggerCourseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The service is checked for null before the model is built from it, so a null from either
   * provider throws NullPointerException with the fixed message.
   */
  private DatumModel getDatumModel() {
    return Preconditions.checkNotNull(
        datumHttpModule.provideDatumModel(Preconditions.checkNotNull(
            datumHttpModule.provideDatumsService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private PlanctModel getPlanctModel() {
    // Same shape as getDatumModel, but the provider methods are reached through the module's
    // factory proxies.
    return Preconditions.checkNotNull(
        PlanactHttpModule_ProvidePlanctModelFactory.proxyProvidePlanctModel(planactHttpModule, Preconditions.checkNotNull(
            PlanactHttpModule_ProvideAccountServiceFactory.proxyProvideAccountService(planactHttpModule), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The argument order, view then DatumModel then PlanctModel, must match the presenter
   * constructor.
   */
  private CourseNewPresenter getCourseNewPresenter() {
    return new CourseNewPresenter(
        Preconditions.checkNotNull(
            courseModule.provideCourseNewActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getDatumModel(),
        getPlanctModel());
  }

  private void initialize(final Builder builder) {
    this.courseModule = builder.courseModule;
    this.datumHttpModule = builder.datumHttpModule;
    this.planactHttpModule = builder.planactHttpModule;
  }

  @Override
  public void inject(CourseNewActivity activity) {
    injectCourseNewActivity(activity);
  }

  private CourseNewActivity injectCourseNewActivity(CourseNewActivity instance) {
    // The presenter is written into the base activity's mPresenter field by the base class's
    // members injector.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getCourseNewPresenter());
    return instance;
  }

  public static final class Builder {
    private CourseModule courseModule;

    private DatumHttpModule datumHttpModule;

    private PlanactHttpModule planactHttpModule;

    private Builder() {}

    public CourseComponent build() {
      // CourseModule has no default because it supplies the activity, so build throws
      // IllegalStateException when it was never set.
      if (courseModule == null) {
        throw new IllegalStateException(CourseModule.class.getCanonicalName() + " must be set");
      }
      // The HTTP modules fall back to new instances when none were given.
      if (datumHttpModule == null) {
        this.datumHttpModule = new DatumHttpModule();
      }
      if (planactHttpModule == null) {
        this.planactHttpModule = new PlanactHttpModule();
      }
      return new DaggerCourseComponent(this);
    }

    public Builder courseModule(CourseModule courseModule) {
      // A null argument fails here at once rather than later at build.
      this.courseModule = Preconditions.checkNotNull(courseModule);
      return this;
    }

    public Builder datumHttpModule(DatumHttpModule datumHttpModule) {
      this.datumHttpModule = Preconditions.checkNotNull(datumHttpModule);
      return this;
    }

    public Builder planactHttpModule(PlanactHttpModule planactHttpModule) {
      this.planactHttpModule = Preconditions.checkNotNull(planactHttpModule);
      return this;
    }
  }
}
