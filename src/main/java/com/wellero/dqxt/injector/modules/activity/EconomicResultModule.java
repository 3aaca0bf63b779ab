/*
 * Dagger module that keeps the EconomicResultActivity passed in and supplies that exact object to
 * any binding that needs an EconomicResultActivity.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.maturity.kotlin.EconomicResultActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class EconomicResultModule {

    private final EconomicResultActivity view;

    public EconomicResultModule(EconomicResultActivity view) {
        this.view = view;
    }

    @Provides
    public EconomicResultActivity provideEconomicResultActivity() {
        return view;
    }
}
