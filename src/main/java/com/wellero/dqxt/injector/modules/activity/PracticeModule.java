/*
 * Dagger module with two bindings: the PracticeActicity stored at construction, and a
 * PracticeService returned by Api.getApi for the DOMAIN API type. The module keeps no reference to
 * the service, and each request calls Api.getApi again.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.service.PracticeService;
import com.wellero.dqxt.ui.train.PracticeActicity;

import dagger.Module;
import dagger.Provides;

@Module
public class PracticeModule {

    private final PracticeActicity view;

    public PracticeModule(PracticeActicity view) {
        this.view = view;
    }

    @Provides
    public PracticeActicity providePracticeActicity() {
        return view;
    }

    @Provides
    public PracticeService provideService() {
        return Api.getApi(ApiType.DOMAIN, PracticeService.class);
    }
}
