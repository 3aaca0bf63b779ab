/*
 * Dagger module that supplies PublicService, obtained from Api for ApiType.DOMAIN, to any
 * component that installs it.
 */
package com.wellero.dqxt.injector.modules.http;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.service.PublicService;

import dagger.Module;
import dagger.Provides;

@Module
public class PublicHttpModule {

    @Provides
    public PublicService provideService() {
        return Api.getApi(ApiType.DOMAIN, PublicService.class);
    }
}
