/*
 * Supplies the AllNewsActivity held by an AllNewsModule to the component by calling the module's
 * provide method on each get.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.news.AllNewsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllNewsModule_ProvideAllNewsActivityFactory
        implements Factory<AllNewsActivity> {
    private final AllNewsModule module;

    public AllNewsModule_ProvideAllNewsActivityFactory(AllNewsModule module) {
        this.module = module;
    }

    /**
     * A null from the module, for example when the module was built with a null activity, makes
     * checkNotNull throw with the message below.
     */
    @Override
    public AllNewsActivity get() {
        return Preconditions.checkNotNull(
                module.provideAllNewsActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AllNewsActivity> create(AllNewsModule module) {
        return new AllNewsModule_ProvideAllNewsActivityFactory(module);
    }
}
