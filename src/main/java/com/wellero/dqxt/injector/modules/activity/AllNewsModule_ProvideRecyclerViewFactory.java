/*
 * Supplies the IRecyclerView held by an AllNewsModule to the component by calling the module's
 * provide method on each get.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.alnora.common.base.irecyclerview.IRecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllNewsModule_ProvideRecyclerViewFactory
        implements Factory<IRecyclerView> {
    private final AllNewsModule module;

    public AllNewsModule_ProvideRecyclerViewFactory(AllNewsModule module) {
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

    public static Factory<IRecyclerView> create(AllNewsModule module) {
        return new AllNewsModule_ProvideRecyclerViewFactory(module);
    }
}
