/*
 * Dagger factory that builds a PlanctModel by taking a PlanactService from a Provider and passing
 * it to PlanactHttpModule.providePlanctModel. The service provider is queried on every get(), so
 * each model receives whatever that provider yields at that moment. The model returned by get() is
 * null-checked and raises a NullPointerException with the message when null.
 * proxyProvidePlanctModel bypasses the provider and takes the service directly, without the null
 * check.
 */
package com.wellero.dqxt.injector.modules.http;

import com.wellero.dqxt.net.model.PlanctModel;
import com.wellero.dqxt.net.service.PlanactService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanactHttpModule_ProvidePlanctModelFactory implements Factory<PlanctModel> {
  private final PlanactHttpModule module;

  private final Provider<PlanactService> serviceProvider;

  public PlanactHttpModule_ProvidePlanctModelFactory(PlanactHttpModule module, Provider<PlanactService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlanctModel get() {
    return Preconditions.checkNotNull(
        module.providePlanctModel(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlanctModel> create(PlanactHttpModule module, Provider<PlanactService> serviceProvider) {
    return new PlanactHttpModule_ProvidePlanctModelFactory(module, serviceProvider);
  }

  public static PlanctModel proxyProvidePlanctModel(PlanactHttpModule instance, PlanactService service) {
    return instance.providePlanctModel(service);
  }
}
