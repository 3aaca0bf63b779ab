/*
 * Hands TrainO2OGetSummaryActivity its presenter for Dagger. create and the constructor store the
 * provider, and injectMembers fetches one presenter and passes it to the base activity's injector
 * to set mPresenter.
 */
package com.wellero.dqxt.ui.controller.home.train;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2OGetSummaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainO2OGetSummaryActivity_MembersInjector implements MembersInjector<TrainO2OGetSummaryActivity> {
    private final Provider<TrainO2OGetSummaryPresenter> mPresenterProvider;

    public TrainO2OGetSummaryActivity_MembersInjector(Provider<TrainO2OGetSummaryPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TrainO2OGetSummaryActivity> create(Provider<TrainO2OGetSummaryPresenter> mPresenterProvider) {
        return new TrainO2OGetSummaryActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TrainO2OGetSummaryActivity instance) {
        // A fresh get() call on each injection means the activity receives what the provider
        // yields at that moment.
        MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
