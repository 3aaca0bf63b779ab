/*
 * Dagger module with no state. provideService fetches a MaturityService through Api.getApi for the
 * DOMAIN type on each call.
 */
package com.wellero.dqxt.injector.modules.http;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.service.MaturityService;

import dagger.Module;
import dagger.Provides;

@Module
public class MaturityHttpModule {

    @Provides
    public MaturityService provideService() {
        return Api.getApi(ApiType.DOMAIN, MaturityService.class);
    }
}
