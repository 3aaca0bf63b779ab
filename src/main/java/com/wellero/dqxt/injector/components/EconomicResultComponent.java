/*
 * Declares a Dagger component scoped @PerActivity that injects EconomicResultActivity, drawing its
 * bindings from EconomicResultModule and MaturityHttpModule together.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.injector.modules.activity.EconomicResultModule;
import com.wellero.dqxt.injector.modules.http.MaturityHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.maturity.kotlin.EconomicResultActivity;

import dagger.Component;

@PerActivity
@Component(modules = {EconomicResultModule.class, MaturityHttpModule.class})
public interface EconomicResultComponent {

    // The activity's injectable members are filled in this call.
    void inject(EconomicResultActivity activity);
}
