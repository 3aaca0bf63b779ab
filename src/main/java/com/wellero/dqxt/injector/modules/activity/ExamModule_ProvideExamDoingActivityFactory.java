/*
 * Wraps ExamModule's activity binding as a Factory, so it can be used wherever a Provider of
 * ExamDoingActivity is needed.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.home.exam.doexam.ExamDoingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamModule_ProvideExamDoingActivityFactory implements Factory<ExamDoingActivity> {
  private final ExamModule module;

  public ExamModule_ProvideExamDoingActivityFactory(ExamModule module) {  
    this.module = module;
  }

  @Override
  public ExamDoingActivity get() {  
    // Each get() calls the module again and returns the stored activity. A null activity throws
    // NullPointerException instead of being passed on.
    return Preconditions.checkNotNull(
        module.provideExamDoingActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory around the given module.
   */
  public static Factory<ExamDoingActivity> create(ExamModule module) {  
    return new ExamModule_ProvideExamDoingActivityFactory(module);
  }
}
