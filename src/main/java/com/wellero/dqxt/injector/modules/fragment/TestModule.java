/*
 * Supplies a TestFragment stored at construction and a PlanctModel. DaggerTestComponent draws both
 * presenter arguments from this module, and each PlanctModel request wraps the PlanactService that
 * Api.getApi returns for the DOMAIN type.
 */
package com.wellero.dqxt.injector.modules.fragment;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.model.PlanctModel;
import com.wellero.dqxt.net.service.PlanactService;
import com.wellero.dqxt.ui.test.TestFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class TestModule {

    private final TestFragment view;

    public TestModule(TestFragment view) {
        this.view = view;
    }

    @Provides
    public TestFragment provideTestFragment() {
        return view;
    }

    @Provides
    public PlanctModel providePlanctModel() {
        return new PlanctModel(Api.getApi(ApiType.DOMAIN, PlanactService.class));
    }
}
