/*
 * Per-activity Dagger component that uses TestModule to build and inject the presenter of a
 * TestFragment.
 */
package com.wellero.dqxt.injector.components.fragment;

import com.wellero.dqxt.injector.modules.fragment.TestModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.test.TestFragment;

import dagger.Component;

@PerActivity
@Component(modules = TestModule.class)
public interface TestComponent {

    void inject(TestFragment fragment);
}
