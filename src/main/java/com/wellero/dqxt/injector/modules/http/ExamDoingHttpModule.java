/*
 * Supplies the exam network service and the ExamDoingModel built on it. Both are marked
 * @Singleton, so the component creates each at most once per component instance.
 */
package com.wellero.dqxt.injector.modules.http;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.service.ExamsService;
import com.wellero.dqxt.ui.controller.home.exam.model.ExamDoingModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ExamDoingHttpModule {

    @Provides
    @Singleton
    public ExamsService provideService() {
        // Obtains the ExamsService implementation from the shared Api helper, using
        // ApiType.DOMAIN.
        return Api.getApi(ApiType.DOMAIN, ExamsService.class);
    }

    @Provides
    @Singleton
    public ExamDoingModel provideExamDoingModel(ExamsService service) {
        // The model receives whichever service the component injects, which in
        // DaggerExamDoingComponent is the cached one.
        return new ExamDoingModel(service);
    }
}
