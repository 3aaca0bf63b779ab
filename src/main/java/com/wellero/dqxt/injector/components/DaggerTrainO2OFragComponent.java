/*
 * Supplies a TrainO2OFragment with a new TrainO2OFragPresenter. The Builder needs a
 * TrainO2OFragModule and creates a StudentHttpModule if none is given. inject obtains the fragment
 * from the module and a StudentModel from StudentHttpModule's service and builds the presenter
 * from them. It sets the presenter through MVPBaseFragment_MembersInjector rather than the
 * activity injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseFragment_MembersInjector;
import com.wellero.dqxt.injector.modules.fragment.TrainO2OFragModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OFragment;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2OFragPresenter;

import dagger.internal.Preconditions;

public final class DaggerTrainO2OFragComponent implements TrainO2OFragComponent {
  private TrainO2OFragModule trainO2OFragModule;

  private StudentHttpModule studentHttpModule;

  private DaggerTrainO2OFragComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * provideService is null-checked before provideStudentModel consumes it, and the model itself is
   * checked afterward. Both checks throw NullPointerException carrying the message.
   */
  private StudentModel getStudentModel() {
    return Preconditions.checkNotNull(
        studentHttpModule.provideStudentModel(Preconditions.checkNotNull(
            studentHttpModule.provideService(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The fragment from the module is the presenter's first argument and is evaluated before the
   * StudentModel.
   */
  private TrainO2OFragPresenter getTrainO2OFragPresenter() {
    return new TrainO2OFragPresenter(
        Preconditions.checkNotNull(
            trainO2OFragModule.provideTrainO2OFragment(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getStudentModel());
  }

  private void initialize(final Builder builder) {
    this.trainO2OFragModule = builder.trainO2OFragModule;
    this.studentHttpModule = builder.studentHttpModule;
  }

  @Override
  public void inject(TrainO2OFragment fragment) {
    injectTrainO2OFragment(fragment);
  }

  /**
   * Every call builds a separate presenter, so injecting one fragment twice replaces its presenter
   * with a new one.
   */
  private TrainO2OFragment injectTrainO2OFragment(TrainO2OFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, getTrainO2OFragPresenter());
    return instance;
  }

  public static final class Builder {
    private TrainO2OFragModule trainO2OFragModule;

    private StudentHttpModule studentHttpModule;

    private Builder() {}

    /**
     * A missing TrainO2OFragModule throws IllegalStateException. A missing StudentHttpModule is
     * replaced with a new instance stored back in the builder.
     */
    public TrainO2OFragComponent build() {
      if (trainO2OFragModule == null) {
        throw new IllegalStateException(TrainO2OFragModule.class.getCanonicalName() + " must be set");
      }
      if (studentHttpModule == null) {
        this.studentHttpModule = new StudentHttpModule();
      }
      return new DaggerTrainO2OFragComponent(this);
    }

    public Builder trainO2OFragModule(TrainO2OFragModule trainO2OFragModule) {
      // Passing null throws NullPointerException immediately.
      this.trainO2OFragModule = Preconditions.checkNotNull(trainO2OFragModule);
      return this;
    }

    public Builder studentHttpModule(StudentHttpModule studentHttpModule) {
      this.studentHttpModule = Preconditions.checkNotNull(studentHttpModule);
      return this;
    }
  }
}
