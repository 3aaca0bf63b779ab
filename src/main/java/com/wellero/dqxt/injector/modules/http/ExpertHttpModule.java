/*
 * Dagger module with no state whose single provider looks up ExpertService through Api.getApi with
 * the DOMAIN type.
 */
package com.wellero.dqxt.injector.modules.http;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.service.ExpertService;

import dagger.Module;
import dagger.Provides;

@Module
public class ExpertHttpModule {

    @Provides
    public ExpertService provideService() {
        return Api.getApi(ApiType.DOMAIN, ExpertService.class);
    }
}
