/*
 * Dagger component that builds CourseNewActivity's dependencies from the course module and the two
 * HTTP modules; inject fills in the activity's fields.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.CourseModule;
import com.wellero.dqxt.injector.modules.http.DatumHttpModule;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule;
import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;

import dagger.Component;

@Component(modules = {CourseModule.class, DatumHttpModule.class, PlanactHttpModule.class})
public interface CourseComponent {

    void inject(CourseNewActivity activity);
}
