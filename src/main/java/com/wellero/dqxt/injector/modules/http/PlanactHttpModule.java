/*
 * provideAccountService obtains the PlanactService through Api.getApi with the DOMAIN type, and
 * providePlanctModel wraps a given service in a new PlanctModel. DaggerTestRecyclerViewComponent
 * chains the two by passing the first result into the second.
 */
package com.wellero.dqxt.injector.modules.http;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.model.PlanctModel;
import com.wellero.dqxt.net.service.PlanactService;

import dagger.Module;
import dagger.Provides;

/**
 * 成长计划接口
 */
@Module
public class PlanactHttpModule {

    @Provides
    public PlanactService provideAccountService() {
        return Api.getApi(ApiType.DOMAIN, PlanactService.class);
    }

    @Provides
    public PlanctModel providePlanctModel(PlanactService service) {
        return new PlanctModel(service);
    }
}
