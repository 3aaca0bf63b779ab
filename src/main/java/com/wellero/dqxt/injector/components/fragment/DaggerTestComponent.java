/*
 * Creates a TestPresenter from the fragment and the PlanctModel, both supplied by one TestModule,
 * and sets it on a TestFragment through the base fragment's members injector. The builder has
 * exactly one module, and it must be set before build(). Each inject call builds a new presenter
 * and a new PlanctModel.
 */
package com.wellero.dqxt.injector.components.fragment;

import com.wellero.dqxt.base.MVPBaseFragment_MembersInjector;
import com.wellero.dqxt.injector.modules.fragment.TestModule;
import com.wellero.dqxt.ui.test.TestFragment;
import com.wellero.dqxt.ui.test.TestPresenter;

import dagger.internal.Preconditions;

public final class DaggerTestComponent implements TestComponent {
  private TestModule testModule;

  private DaggerTestComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both arguments come from testModule. A null from either provider ends in a
   * NullPointerException carrying the message.
   */
  private TestPresenter getTestPresenter() {
    return new TestPresenter(
        Preconditions.checkNotNull(
            testModule.provideTestFragment(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            testModule.providePlanctModel(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.testModule = builder.testModule;
  }

  @Override
  public void inject(TestFragment fragment) {
    injectTestFragment(fragment);
  }

  private TestFragment injectTestFragment(TestFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, getTestPresenter());
    return instance;
  }

  public static final class Builder {
    private TestModule testModule;

    private Builder() {}

    public TestComponent build() {
      // TestModule wraps the fragment and has no default here, so build() throws
      // IllegalStateException without it.
      if (testModule == null) {
        throw new IllegalStateException(TestModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTestComponent(this);
    }

    public Builder testModule(TestModule testModule) {
      this.testModule = Preconditions.checkNotNull(testModule);
      return this;
    }
  }
}
