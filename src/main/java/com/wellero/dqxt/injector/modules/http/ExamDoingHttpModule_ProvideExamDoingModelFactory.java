/*
 * Supplies ExamDoingModel instances by passing a service from the given provider into
 * ExamDoingHttpModule.provideExamDoingModel. It adds no caching itself; DaggerExamDoingComponent
 * wraps it in DoubleCheck so the model is created once.
 */
package com.wellero.dqxt.injector.modules.http;

import com.wellero.dqxt.net.service.ExamsService;
import com.wellero.dqxt.ui.controller.home.exam.model.ExamDoingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExamDoingHttpModule_ProvideExamDoingModelFactory implements Factory<ExamDoingModel> {
  private final ExamDoingHttpModule module;

  /**
   * Called on each get(), so the service's lifetime depends on the provider passed in, such as the
   * DoubleCheck-cached one the component uses.
   */
  private final Provider<ExamsService> serviceProvider;

  public ExamDoingHttpModule_ProvideExamDoingModelFactory(ExamDoingHttpModule module, Provider<ExamsService> serviceProvider) {  
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ExamDoingModel get() {  
    // The service is fetched first and then given to the module. A null model throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideExamDoingModel(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExamDoingModel> create(ExamDoingHttpModule module, Provider<ExamsService> serviceProvider) {  
    return new ExamDoingHttpModule_ProvideExamDoingModelFactory(module, serviceProvider);
  }
}
