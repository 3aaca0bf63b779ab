/*
 * Supplies the EconomicTestActivity captured by the constructor as a Dagger binding. Every request
 * returns the same stored instance and never a new one.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.maturity.kotlin.EconomicTestActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class EconomicTestModule {

    private final EconomicTestActivity view;

    public EconomicTestModule(EconomicTestActivity view) {
        this.view = view;
    }

    @Provides
    public EconomicTestActivity provideEconomicTestActivity() {
        return view;
    }
}
