/*
 * Dagger factory that turns ExamDoingHttpModule.provideService into a Factory of ExamsService.
 * Every get() calls the module again and throws a NullPointerException with the given message if
 * the provider returned null. create only wraps the module and does no work until get().
 */
package com.wellero.dqxt.injector.modules.http;

import com.wellero.dqxt.net.service.ExamsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamDoingHttpModule_ProvideServiceFactory implements Factory<ExamsService> {
  private final ExamDoingHttpModule module;

  public ExamDoingHttpModule_ProvideServiceFactory(ExamDoingHttpModule module) {
    this.module = module;
  }

  @Override
  public ExamsService get() {
    return Preconditions.checkNotNull(
        module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExamsService> create(ExamDoingHttpModule module) {
    return new ExamDoingHttpModule_ProvideServiceFactory(module);
  }
}
