/*
 * Gives PracticeActicity a Practicepresenter built from the activity and the service that a
 * required PracticeModule provides. The Builder passes the module to the component, and each
 * inject call makes a new presenter and stores it through the base-activity members injector.
 * Every presenter the component makes draws on that same module object.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.PracticeModule;
import com.wellero.dqxt.ui.train.PracticeActicity;
import com.wellero.dqxt.ui.train.Practicepresenter;

import dagger.internal.Preconditions;

public final class DaggerPracticeComponent implements PracticeComponent {
  private PracticeModule practiceModule;

  private DaggerPracticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The activity provider runs before the service provider. A null from either ends in
   * NullPointerException, and no presenter is constructed.
   */
  private Practicepresenter getPracticepresenter() {
    return new Practicepresenter(
        Preconditions.checkNotNull(
            practiceModule.providePracticeActicity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            practiceModule.provideService(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.practiceModule = builder.practiceModule;
  }

  @Override
  public void inject(PracticeActicity activity) {
    injectPracticeActicity(activity);
  }

  private PracticeActicity injectPracticeActicity(PracticeActicity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getPracticepresenter());
    return instance;
  }

  public static final class Builder {
    private PracticeModule practiceModule;

    private Builder() {}

    public PracticeComponent build() {
      if (practiceModule == null) {
        throw new IllegalStateException(PracticeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPracticeComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException. Calling this twice keeps the last
     * module.
     */
    public Builder practiceModule(PracticeModule practiceModule) {
      this.practiceModule = Preconditions.checkNotNull(practiceModule);
      return this;
    }
  }
}
