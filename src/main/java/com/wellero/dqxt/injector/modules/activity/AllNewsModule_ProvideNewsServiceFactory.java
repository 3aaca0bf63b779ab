/*
 * Supplies a NewsService to the component by calling the module's provideNewsService on each get.
 * Caching happens only in the component's DoubleCheck wrapper, not here.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.net.service.NewsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllNewsModule_ProvideNewsServiceFactory implements Factory<NewsService> {
    private final AllNewsModule module;

    public AllNewsModule_ProvideNewsServiceFactory(AllNewsModule module) {
        this.module = module;
    }

    /**
     * A null service from the module makes checkNotNull throw with the message below.
     */
    @Override
    public NewsService get() {
        return Preconditions.checkNotNull(
                module.provideNewsService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsService> create(AllNewsModule module) {
        return new AllNewsModule_ProvideNewsServiceFactory(module);
    }
}
