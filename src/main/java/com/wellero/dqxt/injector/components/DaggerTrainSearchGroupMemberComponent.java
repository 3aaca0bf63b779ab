/*
 * Creates a TrainSearchGroupMemberPresenter and sets it on a TrainSearchGroupMemberActivity. The
 * Builder accepts a mandatory TrainSearchGroupMemberModule and an optional StudentHttpModule,
 * which defaults to a new instance. Per inject, the activity comes from the screen module, and a
 * StudentModel is built from StudentHttpModule's service. The two are passed to the presenter
 * constructor, and the presenter is stored through MVPBaseActivity_MembersInjector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.TrainSearchGroupMemberModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainSearchGroupMemberActivity;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainSearchGroupMemberPresenter;

import dagger.internal.Preconditions;

public final class DaggerTrainSearchGroupMemberComponent implements TrainSearchGroupMemberComponent {
  private TrainSearchGroupMemberModule trainSearchGroupMemberModule;

  private StudentHttpModule studentHttpModule;

  private DaggerTrainSearchGroupMemberComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The service from provideService is null-checked and then passed to provideStudentModel, whose
   * result is checked as well. Both checks throw NullPointerException with the given message.
   */
  private StudentModel getStudentModel() {
    return Preconditions.checkNotNull(
        studentHttpModule.provideStudentModel(Preconditions.checkNotNull(
            studentHttpModule.provideService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The activity is resolved before the model, so a null activity aborts before any
   * StudentHttpModule call.
   */
  private TrainSearchGroupMemberPresenter getTrainSearchGroupMemberPresenter() {
    return new TrainSearchGroupMemberPresenter(
        Preconditions.checkNotNull(
            trainSearchGroupMemberModule.provideTrainSearchGroupMemberActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getStudentModel());
  }

  private void initialize(final Builder builder) {
    this.trainSearchGroupMemberModule = builder.trainSearchGroupMemberModule;
    this.studentHttpModule = builder.studentHttpModule;
  }

  @Override
  public void inject(TrainSearchGroupMemberActivity activity) {
    injectTrainSearchGroupMemberActivity(activity);
  }

  /**
   * Returns its argument unchanged apart from the newly set presenter.
   */
  private TrainSearchGroupMemberActivity injectTrainSearchGroupMemberActivity(TrainSearchGroupMemberActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getTrainSearchGroupMemberPresenter());
    return instance;
  }

  public static final class Builder {
    private TrainSearchGroupMemberModule trainSearchGroupMemberModule;

    private StudentHttpModule studentHttpModule;

    private Builder() {}

    /**
     * TrainSearchGroupMemberModule has no fallback, and its absence throws IllegalStateException
     * with the module's canonical name. StudentHttpModule falls back to a new instance kept in the
     * builder.
     */
    public TrainSearchGroupMemberComponent build() {
      if (trainSearchGroupMemberModule == null) {
        throw new IllegalStateException(TrainSearchGroupMemberModule.class.getCanonicalName() + " must be set");
      }
      if (studentHttpModule == null) {
        this.studentHttpModule = new StudentHttpModule();
      }
      return new DaggerTrainSearchGroupMemberComponent(this);
    }

    public Builder trainSearchGroupMemberModule(TrainSearchGroupMemberModule trainSearchGroupMemberModule) {
      // Rejects null with NullPointerException, so build() reaches its IllegalStateException only
      // when this setter was never called.
      this.trainSearchGroupMemberModule = Preconditions.checkNotNull(trainSearchGroupMemberModule);
      return this;
    }

    /**
     * Optional, and a non-null module given here replaces the default that build() would create.
     */
    public Builder studentHttpModule(StudentHttpModule studentHttpModule) {
      this.studentHttpModule = Preconditions.checkNotNull(studentHttpModule);
      return this;
    }
  }
}
