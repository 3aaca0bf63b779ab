/*
 * A Dagger members injector for `SecretaryFragment`. It holds a provider of `SecretaryPresenter`,
 * and when `injectMembers` runs it takes a presenter from that provider and hands it to the base
 * fragment's injector, which sets the fragment's presenter field.
 */
package com.wellero.dqxt.ui.controller.secretary;

import com.wellero.dqxt.base.MVPBaseFragment_MembersInjector;
import com.wellero.dqxt.ui.controller.secretary.presenter.SecretaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecretaryFragment_MembersInjector implements MembersInjector<SecretaryFragment> {
    private final Provider<SecretaryPresenter> mPresenterProvider;

    public SecretaryFragment_MembersInjector(Provider<SecretaryPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SecretaryFragment> create(Provider<SecretaryPresenter> mPresenterProvider) {
        return new SecretaryFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SecretaryFragment instance) {
        // The provider is asked again on each call; whether this returns a new or a shared
        // presenter depends on the provider's binding.
        MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
