/*
 * Dagger factory that exposes PlanactHttpModule.provideAccountService as a Factory of
 * PlanactService. get() calls the module each time and rejects a null result with a
 * NullPointerException. proxyProvideAccountService calls the same method directly without that
 * check.
 */
package com.wellero.dqxt.injector.modules.http;

import com.wellero.dqxt.net.service.PlanactService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanactHttpModule_ProvideAccountServiceFactory implements Factory<PlanactService> {
  private final PlanactHttpModule module;

  public PlanactHttpModule_ProvideAccountServiceFactory(PlanactHttpModule module) {
    this.module = module;
  }

  @Override
  public PlanactService get() {
    return Preconditions.checkNotNull(
        module.provideAccountService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; no service is fetched until get() is called.
   */
  public static Factory<PlanactService> create(PlanactHttpModule module) {
    return new PlanactHttpModule_ProvideAccountServiceFactory(module);
  }

  public static PlanactService proxyProvideAccountService(PlanactHttpModule instance) {
    return instance.provideAccountService();
  }
}
