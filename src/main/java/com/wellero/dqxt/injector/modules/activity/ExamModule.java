/*
 * Holds the ExamDoingActivity given at construction and supplies it as the view whenever the exam
 * component builds a presenter.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.home.exam.doexam.ExamDoingActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ExamModule {

    ExamDoingActivity mView;

    public ExamModule(ExamDoingActivity view) {
        mView = view;
    }

    @Provides
    public ExamDoingActivity provideExamDoingActivity() {
        return mView;
    }
}
