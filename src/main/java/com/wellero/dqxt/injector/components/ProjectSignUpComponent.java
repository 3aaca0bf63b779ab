/*
 * Declares a Dagger component scoped @PerActivity that injects ProjectSignUpActivity from
 * ProjectSignupModule and ProjectHttpModule. Its scoped bindings live as long as one component
 * instance.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.ProjectSignupModule;
import com.wellero.dqxt.injector.modules.http.ProjectHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.report.ProjectSignUpActivity;

import dagger.Component;

@PerActivity
@Component(modules = {ProjectSignupModule.class, ProjectHttpModule.class})
public interface ProjectSignUpComponent {

    void inject(ProjectSignUpActivity activity);
}
