/*
 * Dagger members injector that gives a TrainO2ODetailActivity its presenter. Each injectMembers
 * call takes a TrainO2ODetailPresenter from the provider and passes it, with the activity, to the
 * base activity's injectMPresenter.
 */
package com.wellero.dqxt.ui.controller.home.train;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2ODetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainO2ODetailActivity_MembersInjector implements MembersInjector<TrainO2ODetailActivity> {
    private final Provider<TrainO2ODetailPresenter> mPresenterProvider;

    public TrainO2ODetailActivity_MembersInjector(Provider<TrainO2ODetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TrainO2ODetailActivity> create(Provider<TrainO2ODetailPresenter> mPresenterProvider) {
        return new TrainO2ODetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TrainO2ODetailActivity instance) {
        // The provider is asked on every injection; whether that yields a new presenter depends on
        // how the presenter is bound.
        MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
