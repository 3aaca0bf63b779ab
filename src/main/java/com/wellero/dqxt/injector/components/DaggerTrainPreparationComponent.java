/*
 * Gives TrainPreparationActivity a new TrainPreparationPresenter. Builder requires a
 * TrainPreparationModule and creates a TrainHttpModule when none is set, and the component stores
 * both. Unlike the student-backed components, the presenter receives TrainHttpModule's service
 * directly, with no model built in between. inject sets the presenter through
 * MVPBaseActivity_MembersInjector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.TrainPreparationModule;
import com.wellero.dqxt.injector.modules.http.TrainHttpModule;
import com.wellero.dqxt.ui.controller.home.train.TrainPreparationActivity;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainPreparationPresenter;

import dagger.internal.Preconditions;

public final class DaggerTrainPreparationComponent implements TrainPreparationComponent {
  private TrainPreparationModule trainPreparationModule;

  private TrainHttpModule trainHttpModule;

  private DaggerTrainPreparationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both constructor arguments come from providers and are null-checked in order: the activity
   * first, then the service. Either check throws NullPointerException with the message.
   */
  private TrainPreparationPresenter getTrainPreparationPresenter() {
    return new TrainPreparationPresenter(
        Preconditions.checkNotNull(
            trainPreparationModule.provideTrainPreparationActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            trainHttpModule.provideService(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.trainPreparationModule = builder.trainPreparationModule;
    this.trainHttpModule = builder.trainHttpModule;
  }

  @Override
  public void inject(TrainPreparationActivity activity) {
    injectTrainPreparationActivity(activity);
  }

  /**
   * A new presenter is built per call, and provideService is called again each time.
   */
  private TrainPreparationActivity injectTrainPreparationActivity(TrainPreparationActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getTrainPreparationPresenter());
    return instance;
  }

  public static final class Builder {
    private TrainPreparationModule trainPreparationModule;

    private TrainHttpModule trainHttpModule;

    private Builder() {}

    /**
     * A missing TrainPreparationModule throws IllegalStateException naming it. A missing
     * TrainHttpModule gets a default instance stored in the builder.
     */
    public TrainPreparationComponent build() {
      if (trainPreparationModule == null) {
        throw new IllegalStateException(TrainPreparationModule.class.getCanonicalName() + " must be set");
      }
      if (trainHttpModule == null) {
        this.trainHttpModule = new TrainHttpModule();
      }
      return new DaggerTrainPreparationComponent(this);
    }

    public Builder trainPreparationModule(TrainPreparationModule trainPreparationModule) {
      this.trainPreparationModule = Preconditions.checkNotNull(trainPreparationModule);
      return this;
    }

    public Builder trainHttpModule(TrainHttpModule trainHttpModule) {
      // Null throws NullPointerException at once, so an explicitly passed module is never replaced
      // by the default.
      this.trainHttpModule = Preconditions.checkNotNull(trainHttpModule);
      return this;
    }
  }
}
