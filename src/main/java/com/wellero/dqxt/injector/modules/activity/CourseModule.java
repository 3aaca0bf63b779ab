/*
 * Dagger module that holds the CourseNewActivity given at construction and returns that same
 * instance whenever a CourseNewActivity is injected.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseModule {

    private final CourseNewActivity view;

    public CourseModule(CourseNewActivity view) {
        this.view = view;
    }

    @Provides
    public CourseNewActivity provideCourseNewActivity() {
        return view;
    }
}
