/*
 * Supplies the AllCaseActivity held by an AllCaseModule to the component by calling the module's
 * provide method on each get.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.ncase.AllCaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllCaseModule_ProvideAllNewsActivityFactory
        implements Factory<AllCaseActivity> {
    private final AllCaseModule module;

    public AllCaseModule_ProvideAllNewsActivityFactory(AllCaseModule module) {
        this.module = module;
    }

    /**
     * A null from the module, for example when the module was built with a null activity, makes
     * checkNotNull throw with the message below.
     */
    @Override
    public AllCaseActivity get() {
        return Preconditions.checkNotNull(
                module.provideAllNewsActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AllCaseActivity> create(AllCaseModule module) {
        return new AllCaseModule_ProvideAllNewsActivityFactory(module);
    }
}
