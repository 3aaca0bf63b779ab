/*
 * Produces a TestRecyclerViewPresenter for a TestRecyclerViewFragment. The fragment comes from
 * TestRecyclerViewModule and a PlanctModel comes from PlanactHttpModule. The model is built in two
 * steps: provideAccountService supplies the service, which goes straight into providePlanctModel.
 * The fragment module must be set before build(), while the HTTP module defaults to a new
 * instance.
 */
package com.wellero.dqxt.injector.components.fragment;

import com.wellero.dqxt.base.MVPBaseFragment_MembersInjector;
import com.wellero.dqxt.injector.modules.fragment.TestRecyclerViewModule;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule;
import com.wellero.dqxt.ui.test.TestRecyclerViewFragment;
import com.wellero.dqxt.ui.test.TestRecyclerViewPresenter;

import dagger.internal.Preconditions;

public final class DaggerTestRecyclerViewComponent implements TestRecyclerViewComponent {
  private TestRecyclerViewModule testRecyclerViewModule;

  private PlanactHttpModule planactHttpModule;

  private DaggerTestRecyclerViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call fetches the service and feeds it directly into providePlanctModel, so both come from
   * the same module instance. The resulting model is null-checked before the presenter receives
   * it.
   */
  private TestRecyclerViewPresenter getTestRecyclerViewPresenter() {
    return new TestRecyclerViewPresenter(
        Preconditions.checkNotNull(
            testRecyclerViewModule.provideTestRecyclerViewFragment(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            planactHttpModule.providePlanctModel(planactHttpModule.provideAccountService()),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.testRecyclerViewModule = builder.testRecyclerViewModule;
    this.planactHttpModule = builder.planactHttpModule;
  }

  @Override
  public void inject(TestRecyclerViewFragment fragment) {
    injectTestRecyclerViewFragment(fragment);
  }

  private TestRecyclerViewFragment injectTestRecyclerViewFragment(TestRecyclerViewFragment instance) {
    // The presenter is handed to the base fragment's injector, which stores it on the instance.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, getTestRecyclerViewPresenter());
    return instance;
  }

  public static final class Builder {
    private TestRecyclerViewModule testRecyclerViewModule;

    private PlanactHttpModule planactHttpModule;

    private Builder() {}

    public TestRecyclerViewComponent build() {
      // There is no default for the fragment module, so building without it fails here.
      if (testRecyclerViewModule == null) {
        throw new IllegalStateException(TestRecyclerViewModule.class.getCanonicalName() + " must be set");
      }
      // PlanactHttpModule needs no arguments, so a new one is used when the caller skipped it.
      if (planactHttpModule == null) {
        this.planactHttpModule = new PlanactHttpModule();
      }
      return new DaggerTestRecyclerViewComponent(this);
    }

    public Builder testRecyclerViewModule(TestRecyclerViewModule testRecyclerViewModule) {
      this.testRecyclerViewModule = Preconditions.checkNotNull(testRecyclerViewModule);
      return this;
    }

    public Builder planactHttpModule(PlanactHttpModule planactHttpModule) {
      this.planactHttpModule = Preconditions.checkNotNull(planactHttpModule);
      return this;
    }
  }
}
