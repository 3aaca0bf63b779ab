/*
 * Per-activity Dagger component that combines TestRecyclerViewModule and PlanactHttpModule so that
 * inject can give a TestRecyclerViewFragment its presenter.
 */
package com.wellero.dqxt.injector.components.fragment;

import com.wellero.dqxt.injector.modules.fragment.TestRecyclerViewModule;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.test.TestRecyclerViewFragment;

import dagger.Component;

@PerActivity
@Component(modules = {TestRecyclerViewModule.class, PlanactHttpModule.class})
public interface TestRecyclerViewComponent {

    void inject(TestRecyclerViewFragment fragment);
}
