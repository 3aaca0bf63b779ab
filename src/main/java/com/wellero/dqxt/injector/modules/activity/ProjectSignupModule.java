/*
 * Dagger module that returns the ProjectSignUpActivity handed to its constructor whenever that
 * activity type is injected.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.report.ProjectSignUpActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ProjectSignupModule {

    private final ProjectSignUpActivity view;

    public ProjectSignupModule(ProjectSignUpActivity view) {
        this.view = view;
    }

    @Provides
    public ProjectSignUpActivity provideProjectSignUpActivity() {
        return view;
    }
}
