/*
 * Builds the task-detail screen's presenter and sets it on TaskDetailActivity. The Builder
 * requires a TaskDetailModule and creates a PlanactHttpModule when none is supplied, and
 * initialize only copies those two modules. Nothing is cached: each inject call asks the modules
 * again for the activity, the account service and the PlanctModel, then passes a fresh
 * TaskDetailPresenter to the base activity's members injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.TaskDetailModule;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule_ProvideAccountServiceFactory;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule_ProvidePlanctModelFactory;
import com.wellero.dqxt.net.model.PlanctModel;
import com.wellero.dqxt.ui.controller.home.groupaplan.TaskDetailActivity;
import com.wellero.dqxt.ui.controller.home.groupaplan.presenter.TaskDetailPresenter;

import dagger.internal.Preconditions;

public final class DaggerTaskDetailComponent implements TaskDetailComponent {
  private TaskDetailModule taskDetailModule;

  private PlanactHttpModule planactHttpModule;

  private DaggerTaskDetailComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The static proxy helpers call the module's provide methods directly. The inner call gets the
   * account service and the outer call builds the model from it, and either one returning null
   * throws NullPointerException.
   */
  private PlanctModel getPlanctModel() {
    return Preconditions.checkNotNull(
        PlanactHttpModule_ProvidePlanctModelFactory.proxyProvidePlanctModel(planactHttpModule, Preconditions.checkNotNull(
            PlanactHttpModule_ProvideAccountServiceFactory.proxyProvideAccountService(planactHttpModule), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The activity is whatever TaskDetailModule was built with, and a null value throws at this
   * point.
   */
  private TaskDetailPresenter getTaskDetailPresenter() {
    return new TaskDetailPresenter(
        Preconditions.checkNotNull(
            taskDetailModule.provide(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getPlanctModel());
  }

  private void initialize(final Builder builder) {

    this.taskDetailModule = builder.taskDetailModule;
    // Unlike the exam component, no providers are created here, so every later lookup goes
    // straight to these module instances.
    this.planactHttpModule = builder.planactHttpModule;
  }

  @Override
  public void inject(TaskDetailActivity activity) {
    injectTaskDetailActivity(activity);
  }

  private TaskDetailActivity injectTaskDetailActivity(TaskDetailActivity instance) {
    // Each inject call replaces the activity's presenter field with a newly built presenter and
    // model.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getTaskDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private TaskDetailModule taskDetailModule;

    private PlanactHttpModule planactHttpModule;

    private Builder() {}

    public TaskDetailComponent build() {
      // TaskDetailModule carries the activity and has no no-argument constructor, so it must be
      // set before build().
      if (taskDetailModule == null) {
        throw new IllegalStateException(TaskDetailModule.class.getCanonicalName() + " must be set");
      }
      if (planactHttpModule == null) {
        this.planactHttpModule = new PlanactHttpModule();
      }
      return new DaggerTaskDetailComponent(this);
    }

    public Builder taskDetailModule(TaskDetailModule taskDetailModule) {
      this.taskDetailModule = Preconditions.checkNotNull(taskDetailModule);
      return this;
    }

    public Builder planactHttpModule(PlanactHttpModule planactHttpModule) {
      this.planactHttpModule = Preconditions.checkNotNull(planactHttpModule);
      return this;
    }
  }
}
