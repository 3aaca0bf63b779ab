/*
 * Dagger component that builds the maturity test screen's objects from its activity and HTTP
 * modules and injects them into that activity.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.MaturityTestModule;
import com.wellero.dqxt.injector.modules.http.MaturityHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.maturity.kotlin.MaturityTestActivity;

import dagger.Component;

@PerActivity
@Component(modules = {MaturityTestModule.class, MaturityHttpModule.class})
public interface MaturityTestComponent {

    // Fills the activity's injected fields, so call it before the activity uses them.
    void inject(MaturityTestActivity activity);
}
