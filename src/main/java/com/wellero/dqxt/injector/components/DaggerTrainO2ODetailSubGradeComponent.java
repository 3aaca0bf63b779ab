/*
 * Supplies TrainO2ODetailSubGradeActivity with a freshly built TrainO2ODetailSubGradePresenter.
 * The builder must receive a TrainO2ODetailSubGradeModule, and it falls back to a default
 * StudentHttpModule. On every inject, the component takes the activity from the screen module and
 * a StudentModel derived from StudentHttpModule's service. It passes both to the presenter
 * constructor and sets the result through MVPBaseActivity_MembersInjector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.TrainO2ODetailSubGradeModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainO2ODetailSubGradeActivity;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2ODetailSubGradePresenter;

import dagger.internal.Preconditions;

public final class DaggerTrainO2ODetailSubGradeComponent implements TrainO2ODetailSubGradeComponent {
  /**
   * Non-null after construction, because build() refuses to proceed without it.
   */
  private TrainO2ODetailSubGradeModule trainO2ODetailSubGradeModule;

  private StudentHttpModule studentHttpModule;

  private DaggerTrainO2ODetailSubGradeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Chains two provider calls, service first and then the model built from it. Each result is
   * null-checked, and every injection repeats the chain.
   */
  private StudentModel getStudentModel() {
    return Preconditions.checkNotNull(
        studentHttpModule.provideStudentModel(Preconditions.checkNotNull(
            studentHttpModule.provideService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module's activity is checked before getStudentModel runs, so a null activity fails without
   * touching StudentHttpModule.
   */
  private TrainO2ODetailSubGradePresenter getTrainO2ODetailSubGradePresenter() {
    return new TrainO2ODetailSubGradePresenter(
        Preconditions.checkNotNull(
            trainO2ODetailSubGradeModule.provideTrainO2ODetailSubGradeActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getStudentModel());
  }

  private void initialize(final Builder builder) {
    this.trainO2ODetailSubGradeModule = builder.trainO2ODetailSubGradeModule;
    this.studentHttpModule = builder.studentHttpModule;
  }

  @Override
  public void inject(TrainO2ODetailSubGradeActivity activity) {
    injectTrainO2ODetailSubGradeActivity(activity);
  }

  /**
   * Returns the same instance it received, now holding its presenter.
   */
  private TrainO2ODetailSubGradeActivity injectTrainO2ODetailSubGradeActivity(TrainO2ODetailSubGradeActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getTrainO2ODetailSubGradePresenter());
    return instance;
  }

  public static final class Builder {
    private TrainO2ODetailSubGradeModule trainO2ODetailSubGradeModule;

    private StudentHttpModule studentHttpModule;

    private Builder() {}

    /**
     * Only the screen module is mandatory, and its absence throws IllegalStateException built from
     * the module's canonical name plus " must be set". A default StudentHttpModule is written back
     * into the builder, so calling build() again reuses that same module.
     */
    public TrainO2ODetailSubGradeComponent build() {
      if (trainO2ODetailSubGradeModule == null) {
        throw new IllegalStateException(TrainO2ODetailSubGradeModule.class.getCanonicalName() + " must be set");
      }
      if (studentHttpModule == null) {
        this.studentHttpModule = new StudentHttpModule();
      }
      return new DaggerTrainO2ODetailSubGradeComponent(this);
    }

    public Builder trainO2ODetailSubGradeModule(TrainO2ODetailSubGradeModule trainO2ODetailSubGradeModule) {
      // Fails fast with NullPointerException on null instead of deferring the error to build().
      this.trainO2ODetailSubGradeModule = Preconditions.checkNotNull(trainO2ODetailSubGradeModule);
      return this;
    }

    public Builder studentHttpModule(StudentHttpModule studentHttpModule) {
      this.studentHttpModule = Preconditions.checkNotNull(studentHttpModule);
      return this;
    }
  }
}
