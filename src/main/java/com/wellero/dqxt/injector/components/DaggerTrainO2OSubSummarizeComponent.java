/*
 * Builds a TrainO2OSubSummarizePresenter for a TrainO2OSubSummarizeActivity and sets it on that
 * activity. The Builder requires TrainO2OSubSummarizeModule and fills in a default
 * StudentHttpModule, and initialize copies both into the component. inject obtains the activity
 * from the screen module and a StudentModel from the HTTP module's service. It constructs the
 * presenter and stores it through MVPBaseActivity_MembersInjector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.TrainO2OSubSummarizeModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OSubSummarizeActivity;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2OSubSummarizePresenter;

import dagger.internal.Preconditions;

public final class DaggerTrainO2OSubSummarizeComponent implements TrainO2OSubSummarizeComponent {
  /**
   * Set once in initialize and read on every injection to supply the activity.
   */
  private TrainO2OSubSummarizeModule trainO2OSubSummarizeModule;

  private StudentHttpModule studentHttpModule;

  private DaggerTrainO2OSubSummarizeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The service from provideService is the input to provideStudentModel. Each provider result is
   * checked, so a null throws NullPointerException rather than producing a model without a
   * service.
   */
  private StudentModel getStudentModel() {
    return Preconditions.checkNotNull(
        studentHttpModule.provideStudentModel(Preconditions.checkNotNull(
            studentHttpModule.provideService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The activity is checked before the StudentModel chain, and both go straight into a new
   * presenter.
   */
  private TrainO2OSubSummarizePresenter getTrainO2OSubSummarizePresenter() {
    return new TrainO2OSubSummarizePresenter(
        Preconditions.checkNotNull(
            trainO2OSubSummarizeModule.provideTrainO2OSubSummarizeActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getStudentModel());
  }

  private void initialize(final Builder builder) {
    this.trainO2OSubSummarizeModule = builder.trainO2OSubSummarizeModule;
    this.studentHttpModule = builder.studentHttpModule;
  }

  @Override
  public void inject(TrainO2OSubSummarizeActivity activity) {
    injectTrainO2OSubSummarizeActivity(activity);
  }

  /**
   * Called on every inject, so repeated calls give the activity a fresh presenter each time.
   */
  private TrainO2OSubSummarizeActivity injectTrainO2OSubSummarizeActivity(TrainO2OSubSummarizeActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getTrainO2OSubSummarizePresenter());
    return instance;
  }

  public static final class Builder {
    private TrainO2OSubSummarizeModule trainO2OSubSummarizeModule;

    private StudentHttpModule studentHttpModule;

    private Builder() {}

    /**
     * Omitting the screen module throws IllegalStateException. A StudentHttpModule created here is
     * assigned back to the builder and shared by later builds from it.
     */
    public TrainO2OSubSummarizeComponent build() {
      if (trainO2OSubSummarizeModule == null) {
        throw new IllegalStateException(TrainO2OSubSummarizeModule.class.getCanonicalName() + " must be set");
      }
      if (studentHttpModule == null) {
        this.studentHttpModule = new StudentHttpModule();
      }
      return new DaggerTrainO2OSubSummarizeComponent(this);
    }

    public Builder trainO2OSubSummarizeModule(TrainO2OSubSummarizeModule trainO2OSubSummarizeModule) {
      // A null argument throws NullPointerException, leaving the previously set module unchanged.
      this.trainO2OSubSummarizeModule = Preconditions.checkNotNull(trainO2OSubSummarizeModule);
      return this;
    }

    public Builder studentHttpModule(StudentHttpModule studentHttpModule) {
      this.studentHttpModule = Preconditions.checkNotNull(studentHttpModule);
      return this;
    }
  }
}
