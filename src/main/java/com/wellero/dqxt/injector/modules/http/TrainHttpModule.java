/*
 * Dagger module that supplies TrainService, obtained from Api for ApiType.DOMAIN, to components
 * that install it.
 */
package com.wellero.dqxt.injector.modules.http;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.service.TrainService;

import dagger.Module;
import dagger.Provides;

@Module
public class TrainHttpModule {

    @Provides
    public TrainService provideService() {
        return Api.getApi(ApiType.DOMAIN, TrainService.class);
    }
}
