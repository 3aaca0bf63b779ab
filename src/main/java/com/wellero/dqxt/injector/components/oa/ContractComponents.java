/*
 * Unscoped Dagger component that builds a ContractActivity's presenter from ContractModule's view
 * and ChatUserHttpModule's service when inject runs.
 */
package com.wellero.dqxt.injector.components.oa;

import com.wellero.dqxt.injector.modules.http.ChatUserHttpModule;
import com.wellero.dqxt.injector.modules.oa.ContractModule;
import com.wellero.dqxt.ui.oa.module.contract.ContractActivity;

import dagger.Component;

@Component(modules = {ChatUserHttpModule.class, ContractModule.class})
public interface ContractComponents {

    void inject(ContractActivity activity);
}
