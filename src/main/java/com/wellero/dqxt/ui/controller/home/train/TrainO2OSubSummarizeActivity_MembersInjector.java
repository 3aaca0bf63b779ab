/*
 * Supplies TrainO2OSubSummarizeActivity with its presenter. The provider is stored at construction
 * or through create. injectMembers takes one presenter from it and gives it to the base activity's
 * injector, which sets mPresenter.
 */
package com.wellero.dqxt.ui.controller.home.train;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2OSubSummarizePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainO2OSubSummarizeActivity_MembersInjector implements MembersInjector<TrainO2OSubSummarizeActivity> {
    private final Provider<TrainO2OSubSummarizePresenter> mPresenterProvider;

    public TrainO2OSubSummarizeActivity_MembersInjector(Provider<TrainO2OSubSummarizePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TrainO2OSubSummarizeActivity> create(Provider<TrainO2OSubSummarizePresenter> mPresenterProvider) {
        return new TrainO2OSubSummarizeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TrainO2OSubSummarizeActivity instance) {
        // The provider is asked again on every injection call rather than a presenter being cached
        // in this class.
        MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
