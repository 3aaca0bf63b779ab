/*
 * Injects PlanCommentFragment with a PlanCommentPresenter whose fragment and service both come
 * from the one PlanCommentModule the Builder must receive. The component keeps that module
 * reference. Each inject call builds a fresh presenter and assigns it through the base-fragment
 * members injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseFragment_MembersInjector;
import com.wellero.dqxt.injector.modules.fragment.PlanCommentModule;
import com.wellero.dqxt.ui.plan.PlanCommentFragment;
import com.wellero.dqxt.ui.plan.presenter.PlanCommentPresenter;

import dagger.internal.Preconditions;

public final class DaggerPlanCommentComponent implements PlanCommentComponent {
  private PlanCommentModule planCommentModule;

  private DaggerPlanCommentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * One module supplies both arguments, so replacing the PlanCommentModule changes the view and
   * the service together. The fragment provider is called first, then the service provider.
   */
  private PlanCommentPresenter getPlanCommentPresenter() {
    return new PlanCommentPresenter(
        Preconditions.checkNotNull(
            planCommentModule.providePlanCommentFragment(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            planCommentModule.provideService(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.planCommentModule = builder.planCommentModule;
  }

  @Override
  public void inject(PlanCommentFragment fragment) {
    injectPlanCommentFragment(fragment);
  }

  private PlanCommentFragment injectPlanCommentFragment(PlanCommentFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, getPlanCommentPresenter());
    return instance;
  }

  public static final class Builder {
    private PlanCommentModule planCommentModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module class if planCommentModule(...) was never
     * called. Calling build() again returns another component that shares the same module
     * instance.
     */
    public PlanCommentComponent build() {
      if (planCommentModule == null) {
        throw new IllegalStateException(PlanCommentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlanCommentComponent(this);
    }

    public Builder planCommentModule(PlanCommentModule planCommentModule) {
      this.planCommentModule = Preconditions.checkNotNull(planCommentModule);
      return this;
    }
  }
}
