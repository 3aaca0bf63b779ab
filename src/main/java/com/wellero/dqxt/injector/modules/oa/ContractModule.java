/*
 * Dagger module that keeps the ContractActivity given to its constructor and provides that same
 * instance wherever the view is injected.
 */
package com.wellero.dqxt.injector.modules.oa;

import com.wellero.dqxt.ui.oa.module.contract.ContractActivity;

import dagger.Module;
import dagger.Provides;

/**
 * 通讯录（ContractActivity）
 */
@Module
public class ContractModule {

    private final ContractActivity view;

    public ContractModule(ContractActivity view) {
        this.view = view;
    }

    @Provides
    public ContractActivity provideView() {
        return view;
    }
}
