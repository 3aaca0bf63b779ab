/*
 * Declares the Dagger component that injects ExamDoingActivity, drawing on the activity module and
 * the exam HTTP module. The @Singleton scope matches that module's @Singleton provides methods.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.ExamModule;
import com.wellero.dqxt.injector.modules.http.ExamDoingHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.controller.home.exam.doexam.ExamDoingActivity;

import dagger.Component;

import javax.inject.Singleton;

@PerActivity
@Component(modules = {ExamModule.class, ExamDoingHttpModule.class})
@Singleton
public interface ExamDoingComponent {

    // Fills the activity's injectable members, including its presenter.
    void inject(ExamDoingActivity mView);
}
