/*
 * Builds an AllNewsModel for the component. It asks the given service provider for a NewsService
 * and passes that service to the module's provideNewsModel. The component hands in its cached
 * service provider, so the model receives the component's single service instance.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.net.service.NewsService;
import com.wellero.dqxt.ui.news.AllNewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllCaseModule_ProvideNewsModelFactory implements Factory<AllNewsModel> {
    private final AllCaseModule module;
    private final Provider<NewsService> serviceProvider;

    public AllCaseModule_ProvideNewsModelFactory(
            AllCaseModule module, Provider<NewsService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    /**
     * The service is fetched first, so a failure there surfaces before the module is called. A
     * null model from the module makes checkNotNull throw with the message below.
     */
    @Override
    public AllNewsModel get() {
        return Preconditions.checkNotNull(
                module.provideNewsModel(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AllNewsModel> create(
            AllCaseModule module, Provider<NewsService> serviceProvider) {
        return new AllCaseModule_ProvideNewsModelFactory(module, serviceProvider);
    }
}
