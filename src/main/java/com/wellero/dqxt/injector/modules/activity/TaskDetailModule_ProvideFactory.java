/*
 * Adapts TaskDetailModule.provide() to the Factory interface, so the task-detail activity can be
 * supplied through a Provider.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.controller.home.groupaplan.TaskDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskDetailModule_ProvideFactory implements Factory<TaskDetailActivity> {
  private final TaskDetailModule module;

  public TaskDetailModule_ProvideFactory(TaskDetailModule module) {  
    this.module = module;
  }

  @Override
  public TaskDetailActivity get() {  
    // Returns the activity stored in the module, and throws NullPointerException if it was
    // constructed with null.
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory around the given module.
   */
  public static Factory<TaskDetailActivity> create(TaskDetailModule module) {  
    return new TaskDetailModule_ProvideFactory(module);
  }
}
