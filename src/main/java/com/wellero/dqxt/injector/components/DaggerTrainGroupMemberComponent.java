/*
 * Wires a TrainGroupMemberPresenter into TrainGroupMemberActivity from two parts: the activity,
 * provided by the required TrainGroupMemberModule, and a StudentModel built by a StudentHttpModule
 * that the builder creates when none is given. The student model comes from two provider calls on
 * that module, service first and model second. Each inject call repeats the chain, builds a new
 * presenter and stores it through the base-activity members injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.TrainGroupMemberModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainGroupMemberActivity;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainGroupMemberPresenter;

import dagger.internal.Preconditions;

public final class DaggerTrainGroupMemberComponent implements TrainGroupMemberComponent {
  private TrainGroupMemberModule trainGroupMemberModule;

  /**
   * Non-null once built, holding either the caller's module or the default from build().
   */
  private StudentHttpModule studentHttpModule;

  private DaggerTrainGroupMemberComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The result of provideService is checked for null before provideStudentModel receives it, and
   * the returned model is checked as well. Both calls happen again on every injection.
   */
  private StudentModel getStudentModel() {
    return Preconditions.checkNotNull(
        studentHttpModule.provideStudentModel(Preconditions.checkNotNull(
            studentHttpModule.provideService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private TrainGroupMemberPresenter getTrainGroupMemberPresenter() {
    // Arguments evaluate left to right, so the activity is fetched before the student service and
    // model. A null activity stops the call before any service is requested.
    return new TrainGroupMemberPresenter(
        Preconditions.checkNotNull(
            trainGroupMemberModule.provideTrainGroupMemberActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getStudentModel());
  }

  private void initialize(final Builder builder) {
    this.trainGroupMemberModule = builder.trainGroupMemberModule;
    this.studentHttpModule = builder.studentHttpModule;
  }

  @Override
  public void inject(TrainGroupMemberActivity activity) {
    injectTrainGroupMemberActivity(activity);
  }

  private TrainGroupMemberActivity injectTrainGroupMemberActivity(TrainGroupMemberActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getTrainGroupMemberPresenter());
    return instance;
  }

  public static final class Builder {
    private TrainGroupMemberModule trainGroupMemberModule;

    private StudentHttpModule studentHttpModule;

    private Builder() {}

    public TrainGroupMemberComponent build() {
      if (trainGroupMemberModule == null) {
        throw new IllegalStateException(TrainGroupMemberModule.class.getCanonicalName() + " must be set");
      }
      // This is reached only after the train group member module check passes. A StudentHttpModule
      // set earlier is kept.
      if (studentHttpModule == null) {
        this.studentHttpModule = new StudentHttpModule();
      }
      return new DaggerTrainGroupMemberComponent(this);
    }

    public Builder trainGroupMemberModule(TrainGroupMemberModule trainGroupMemberModule) {
      this.trainGroupMemberModule = Preconditions.checkNotNull(trainGroupMemberModule);
      return this;
    }

    public Builder studentHttpModule(StudentHttpModule studentHttpModule) {
      this.studentHttpModule = Preconditions.checkNotNull(studentHttpModule);
      return this;
    }
  }
}
