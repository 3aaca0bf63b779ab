/*
 * Supplies the IRecyclerView held by an AllCaseModule to the component by calling the module's
 * provide method on each get.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.alnora.common.base.irecyclerview.IRecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllCaseModule_ProvideRecyclerViewFactory
        implements Factory<IRecyclerView> {
    private final AllCaseModule module;

    public AllCaseModule_ProvideRecyclerViewFactory(AllCaseModule module) {
        this.module = module;
    }

    /**
     * A null from the module, for example when the module was built with a null recycler view,
     * makes checkNotNull throw with the message below.
     */
    @Override
    public IRecyclerView get() {
        return Preconditions.checkNotNull(
                module.provideRecyclerView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRecyclerView> create(AllCaseModule module) {
        return new AllCaseModule_ProvideRecyclerViewFactory(module);
    }
}
