/*
 * Builds the exam-taking screen's object graph and hands the finished presenter to
 * ExamDoingActivity. The Builder must receive an ExamModule, and it creates an ExamDoingHttpModule
 * itself if none is given. initialize then wraps the service and model factories in DoubleCheck
 * providers, so one ExamsService and one ExamDoingModel are shared for the life of this component.
 * Each inject call builds a new ExamDoingPresenter from the activity held by ExamModule and that
 * shared model, then stores it through the base activity's members injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.ExamModule;
import com.wellero.dqxt.injector.modules.http.ExamDoingHttpModule;
import com.wellero.dqxt.injector.modules.http.ExamDoingHttpModule_ProvideExamDoingModelFactory;
import com.wellero.dqxt.injector.modules.http.ExamDoingHttpModule_ProvideServiceFactory;
import com.wellero.dqxt.net.service.ExamsService;
import com.wellero.dqxt.ui.controller.home.exam.doexam.ExamDoingActivity;
import com.wellero.dqxt.ui.controller.home.exam.model.ExamDoingModel;
import com.wellero.dqxt.ui.controller.home.exam.presenter.ExamDoingPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExamDoingComponent implements ExamDoingComponent {
  private Provider<ExamsService> provideServiceProvider;

  private Provider<ExamDoingModel> provideExamDoingModelProvider;

  private ExamModule examModule;

  private DaggerExamDoingComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * A new presenter is built on every call, while the model comes from the cached provider. If
   * provideExamDoingActivity returns null, checkNotNull throws NullPointerException with the
   * message shown.
   */
  private ExamDoingPresenter getExamDoingPresenter() {
    return new ExamDoingPresenter(
        Preconditions.checkNotNull(
            examModule.provideExamDoingActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        provideExamDoingModelProvider.get());
  }

  private void initialize(final Builder builder) {

    this.examModule = builder.examModule;
    // DoubleCheck creates the service lazily on the first get() and returns that same instance
    // afterwards, which is what the @Singleton binding needs.
    this.provideServiceProvider = DoubleCheck.provider(ExamDoingHttpModule_ProvideServiceFactory.create(builder.examDoingHttpModule));

    // The model factory is handed the cached service provider, not the raw factory, so the model
    // and any later use share one ExamsService.
    this.provideExamDoingModelProvider = DoubleCheck.provider(ExamDoingHttpModule_ProvideExamDoingModelFactory.create(builder.examDoingHttpModule, provideServiceProvider));
  }

  @Override
  public void inject(ExamDoingActivity mView) {
    injectExamDoingActivity(mView);
  }

  private ExamDoingActivity injectExamDoingActivity(ExamDoingActivity instance) {
    // The presenter is created only here, when inject runs, so it never exists before the activity
    // asks for injection.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getExamDoingPresenter());
    return instance;
  }

  public static final class Builder {
    private ExamModule examModule;

    private ExamDoingHttpModule examDoingHttpModule;

    private Builder() {}

    public ExamDoingComponent build() {
      // ExamModule has only a constructor that takes the activity, so the Builder cannot create
      // one and build() fails fast instead.
      if (examModule == null) {
        throw new IllegalStateException(ExamModule.class.getCanonicalName() + " must be set");
      }
      if (examDoingHttpModule == null) {
        // ExamDoingHttpModule has a no-argument constructor, so leaving it unset is allowed.
        this.examDoingHttpModule = new ExamDoingHttpModule();
      }
      return new DaggerExamDoingComponent(this);
    }

    public Builder examModule(ExamModule examModule) {
      this.examModule = Preconditions.checkNotNull(examModule);
      return this;
    }

    public Builder examDoingHttpModule(ExamDoingHttpModule examDoingHttpModule) {
      this.examDoingHttpModule = Preconditions.checkNotNull(examDoingHttpModule);
      return this;
    }
  }
}
