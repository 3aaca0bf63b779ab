/*
 * Gives TrainO2OFragment its presenter during Dagger injection. It pulls one presenter from the
 * stored provider and passes it to the base fragment's injector, which assigns mPresenter.
 */
package com.wellero.dqxt.ui.controller.home.train;

import com.wellero.dqxt.base.MVPBaseFragment_MembersInjector;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2OFragPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainO2OFragment_MembersInjector implements MembersInjector<TrainO2OFragment> {
    private final Provider<TrainO2OFragPresenter> mPresenterProvider;

    public TrainO2OFragment_MembersInjector(Provider<TrainO2OFragPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equal to the constructor; it only wraps the provider and performs no
     * injection itself.
     */
    public static MembersInjector<TrainO2OFragment> create(Provider<TrainO2OFragPresenter> mPresenterProvider) {
        return new TrainO2OFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TrainO2OFragment instance) {
        MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
