/*
 * Dagger module that provides the PlanCommentFragment stored at construction and a
 * PlanCommentService. The service is fetched through Api.getApi with the DOMAIN type on every
 * call, and the module keeps no reference to it.
 */
package com.wellero.dqxt.injector.modules.fragment;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.service.PlanCommentService;
import com.wellero.dqxt.ui.plan.PlanCommentFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class PlanCommentModule {

    private final PlanCommentFragment view;

    public PlanCommentModule(PlanCommentFragment view) {
        this.view = view;
    }

    @Provides
    public PlanCommentFragment providePlanCommentFragment() {
        return view;
    }

    @Provides
    public PlanCommentService provideService() {
        return Api.getApi(ApiType.DOMAIN, PlanCommentService.class);
    }
}
