/*
 * Two chained providers: provideDatumsService fetches the service through Api.getApi with the
 * DOMAIN type, and provideDatumModel receives a DatumsService from Dagger and wraps it in a new
 * DatumModel.
 */
package com.wellero.dqxt.injector.modules.http;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.net.service.DatumsService;

import dagger.Module;
import dagger.Provides;

/**
 * 文库资料接口
 */
@Module
public class DatumHttpModule {

    @Provides
    public DatumsService provideDatumsService() {
        return Api.getApi(ApiType.DOMAIN, DatumsService.class);
    }

    @Provides
    public DatumModel provideDatumModel(DatumsService service) {
        return new DatumModel(service);
    }
}
