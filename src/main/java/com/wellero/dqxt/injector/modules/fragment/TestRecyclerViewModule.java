/*
 * Holds a TestRecyclerViewFragment. DaggerTestRecyclerViewComponent requires this module at build
 * time and passes its fragment to the TestRecyclerViewPresenter.
 */
package com.wellero.dqxt.injector.modules.fragment;

import com.wellero.dqxt.ui.test.TestRecyclerViewFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class TestRecyclerViewModule {

    private final TestRecyclerViewFragment view;

    public TestRecyclerViewModule(TestRecyclerViewFragment view) {
        this.view = view;
    }

    @Provides
    public TestRecyclerViewFragment provideTestRecyclerViewFragment() {
        return view;
    }
}
