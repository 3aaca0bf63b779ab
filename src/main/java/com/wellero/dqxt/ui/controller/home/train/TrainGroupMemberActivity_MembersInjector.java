/*
 * Dagger members injector that gives a TrainGroupMemberActivity its presenter. Each injectMembers
 * call takes a TrainGroupMemberPresenter from the provider and passes it, with the activity, to
 * the base activity's injectMPresenter.
 */
package com.wellero.dqxt.ui.controller.home.train;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainGroupMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainGroupMemberActivity_MembersInjector implements MembersInjector<TrainGroupMemberActivity> {
    private final Provider<TrainGroupMemberPresenter> mPresenterProvider;

    public TrainGroupMemberActivity_MembersInjector(Provider<TrainGroupMemberPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TrainGroupMemberActivity> create(Provider<TrainGroupMemberPresenter> mPresenterProvider) {
        return new TrainGroupMemberActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TrainGroupMemberActivity instance) {
        // The provider is asked on every injection; whether that yields a new presenter depends on
        // how the presenter is bound.
        MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
