/*
 * Creates a TrainO2ODetailPresenter and sets it on a TrainO2ODetailActivity. The Builder takes a
 * required TrainO2ODetailModule and an optional StudentHttpModule, and the component keeps both.
 * Each inject call gets the activity from the module and builds a StudentModel from
 * StudentHttpModule's service. It then constructs a new presenter from the two and stores it
 * through MVPBaseActivity_MembersInjector, and nothing is cached between calls.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.TrainO2ODetailModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailActivity;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2ODetailPresenter;

import dagger.internal.Preconditions;

public final class DaggerTrainO2ODetailComponent implements TrainO2ODetailComponent {
  private TrainO2ODetailModule trainO2ODetailModule;

  private StudentHttpModule studentHttpModule;

  private DaggerTrainO2ODetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * provideService runs first and its result is passed to provideStudentModel. A null from either
   * throws NullPointerException with this message, so it never reaches the presenter.
   */
  private StudentModel getStudentModel() {
    return Preconditions.checkNotNull(
        studentHttpModule.provideStudentModel(Preconditions.checkNotNull(
            studentHttpModule.provideService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments are evaluated left to right, so the activity is fetched and null-checked before the
   * StudentModel chain runs.
   */
  private TrainO2ODetailPresenter getTrainO2ODetailPresenter() {
    return new TrainO2ODetailPresenter(
        Preconditions.checkNotNull(
            trainO2ODetailModule.provideTrainO2ODetailActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getStudentModel());
  }

  private void initialize(final Builder builder) {
    this.trainO2ODetailModule = builder.trainO2ODetailModule;
    this.studentHttpModule = builder.studentHttpModule;
  }

  @Override
  public void inject(TrainO2ODetailActivity activity) {
    injectTrainO2ODetailActivity(activity);
  }

  private TrainO2ODetailActivity injectTrainO2ODetailActivity(TrainO2ODetailActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getTrainO2ODetailPresenter());
    return instance;
  }

  public static final class Builder {
    private TrainO2ODetailModule trainO2ODetailModule;

    private StudentHttpModule studentHttpModule;

    private Builder() {}

    /**
     * The screen module has no default, and leaving it out throws IllegalStateException naming the
     * module. A missing StudentHttpModule is created with its no-argument constructor and kept in
     * the builder.
     */
    public TrainO2ODetailComponent build() {
      if (trainO2ODetailModule == null) {
        throw new IllegalStateException(TrainO2ODetailModule.class.getCanonicalName() + " must be set");
      }
      if (studentHttpModule == null) {
        this.studentHttpModule = new StudentHttpModule();
      }
      return new DaggerTrainO2ODetailComponent(this);
    }

    public Builder trainO2ODetailModule(TrainO2ODetailModule trainO2ODetailModule) {
      // Null is rejected here with NullPointerException, so build() sees null only when this
      // setter was never called.
      this.trainO2ODetailModule = Preconditions.checkNotNull(trainO2ODetailModule);
      return this;
    }

    public Builder studentHttpModule(StudentHttpModule studentHttpModule) {
      this.studentHttpModule = Preconditions.checkNotNull(studentHttpModule);
      return this;
    }
  }
}
