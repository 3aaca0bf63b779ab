/*
 * Attaches a newly built TrainO2OGetSummaryPresenter to a TrainO2OGetSummaryActivity. Builder
 * collects TrainO2OGetSummaryModule, which is required, and StudentHttpModule, which defaults to a
 * new instance, and the component holds both for its lifetime. Each inject fetches the activity
 * from its module, builds a StudentModel from StudentHttpModule's service, combines them in the
 * presenter constructor and sets the presenter via MVPBaseActivity_MembersInjector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.TrainO2OGetSummaryModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OGetSummaryActivity;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2OGetSummaryPresenter;

import dagger.internal.Preconditions;

public final class DaggerTrainO2OGetSummaryComponent implements TrainO2OGetSummaryComponent {
  private TrainO2OGetSummaryModule trainO2OGetSummaryModule;

  private StudentHttpModule studentHttpModule;

  private DaggerTrainO2OGetSummaryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs provideService and then provideStudentModel on that service each time it is called. A
   * null at either step throws NullPointerException with the shown message.
   */
  private StudentModel getStudentModel() {
    return Preconditions.checkNotNull(
        studentHttpModule.provideStudentModel(Preconditions.checkNotNull(
            studentHttpModule.provideService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The activity argument is resolved and null-checked first, then the StudentModel.
   */
  private TrainO2OGetSummaryPresenter getTrainO2OGetSummaryPresenter() {
    return new TrainO2OGetSummaryPresenter(
        Preconditions.checkNotNull(
            trainO2OGetSummaryModule.provideTrainO2OGetSummaryActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getStudentModel());
  }

  private void initialize(final Builder builder) {
    this.trainO2OGetSummaryModule = builder.trainO2OGetSummaryModule;
    this.studentHttpModule = builder.studentHttpModule;
  }

  @Override
  public void inject(TrainO2OGetSummaryActivity activity) {
    injectTrainO2OGetSummaryActivity(activity);
  }

  /**
   * Hands back the same instance after its presenter is set, and nothing is kept by the component.
   */
  private TrainO2OGetSummaryActivity injectTrainO2OGetSummaryActivity(TrainO2OGetSummaryActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getTrainO2OGetSummaryPresenter());
    return instance;
  }

  public static final class Builder {
    private TrainO2OGetSummaryModule trainO2OGetSummaryModule;

    private StudentHttpModule studentHttpModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming TrainO2OGetSummaryModule when it was never set.
     * Otherwise it supplies a default StudentHttpModule and passes the builder to the private
     * constructor.
     */
    public TrainO2OGetSummaryComponent build() {
      if (trainO2OGetSummaryModule == null) {
        throw new IllegalStateException(TrainO2OGetSummaryModule.class.getCanonicalName() + " must be set");
      }
      if (studentHttpModule == null) {
        this.studentHttpModule = new StudentHttpModule();
      }
      return new DaggerTrainO2OGetSummaryComponent(this);
    }

    public Builder trainO2OGetSummaryModule(TrainO2OGetSummaryModule trainO2OGetSummaryModule) {
      this.trainO2OGetSummaryModule = Preconditions.checkNotNull(trainO2OGetSummaryModule);
      return this;
    }

    /**
     * Optional, and null is refused here with NullPointerException rather than treated as unset.
     */
    public Builder studentHttpModule(StudentHttpModule studentHttpModule) {
      this.studentHttpModule = Preconditions.checkNotNull(studentHttpModule);
      return this;
    }
  }
}
