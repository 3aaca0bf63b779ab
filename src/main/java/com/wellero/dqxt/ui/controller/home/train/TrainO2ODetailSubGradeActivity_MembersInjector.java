/*
 * Supplies TrainO2ODetailSubGradeActivity with its presenter for Dagger. The provider given at
 * construction is stored, and each injectMembers call takes one presenter from it and hands it to
 * the base activity's injector, which sets mPresenter.
 */
package com.wellero.dqxt.ui.controller.home.train;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2ODetailSubGradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainO2ODetailSubGradeActivity_MembersInjector implements MembersInjector<TrainO2ODetailSubGradeActivity> {
    private final Provider<TrainO2ODetailSubGradePresenter> mPresenterProvider;

    public TrainO2ODetailSubGradeActivity_MembersInjector(Provider<TrainO2ODetailSubGradePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TrainO2ODetailSubGradeActivity> create(Provider<TrainO2ODetailSubGradePresenter> mPresenterProvider) {
        return new TrainO2ODetailSubGradeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TrainO2ODetailSubGradeActivity instance) {
        // get() runs on every injection, so each activity receives whatever the provider returns
        // at that call.
        MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
