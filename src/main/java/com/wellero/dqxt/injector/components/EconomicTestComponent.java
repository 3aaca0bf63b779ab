/*
 * Declares a Dagger component scoped @PerActivity that injects EconomicTestActivity, with bindings
 * from EconomicTestModule and MaturityHttpModule combined.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.EconomicTestModule;
import com.wellero.dqxt.injector.modules.http.MaturityHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.maturity.kotlin.EconomicTestActivity;

import dagger.Component;

@PerActivity
@Component(modules = {EconomicTestModule.class, MaturityHttpModule.class})
public interface EconomicTestComponent {

    // The activity's injectable members are populated here.
    void inject(EconomicTestActivity activity);
}
