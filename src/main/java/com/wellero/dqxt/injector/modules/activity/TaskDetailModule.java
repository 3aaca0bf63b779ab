/*
 * Keeps the TaskDetailActivity passed to its constructor in a final field and returns it as the
 * presenter's view.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.controller.home.groupaplan.TaskDetailActivity;

import dagger.Module;
import dagger.Provides;

@PerActivity
@Module
public class TaskDetailModule {

    private final TaskDetailActivity view;

    public TaskDetailModule(TaskDetailActivity view) {
        this.view = view;
    }

    @Provides
    public TaskDetailActivity provide() {
        return view;
    }
}
