/*
 * Dagger module that gets StudentService from Api for ApiType.DOMAIN and builds a StudentModel on
 * top of it, so injecting StudentModel uses both providers in turn.
 */
package com.wellero.dqxt.injector.modules.http;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.model.StudentModel;
import com.wellero.dqxt.net.service.StudentService;

import dagger.Module;
import dagger.Provides;

@Module
public class StudentHttpModule {

    @Provides
    public StudentService provideService() {
        return Api.getApi(ApiType.DOMAIN, StudentService.class);
    }

    @Provides
    public StudentModel provideStudentModel(StudentService service) {
        return new StudentModel(service);
    }
}
