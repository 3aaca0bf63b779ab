/*
 * Dagger module with no state that provides ProjectService by calling Api.getApi with the DOMAIN
 * type on each request.
 */
package com.wellero.dqxt.injector.modules.http;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.service.ProjectService;

import dagger.Module;
import dagger.Provides;

@Module
public class ProjectHttpModule {

    @Provides
    public ProjectService provideService() {
        return Api.getApi(ApiType.DOMAIN, ProjectService.class);
    }
}
