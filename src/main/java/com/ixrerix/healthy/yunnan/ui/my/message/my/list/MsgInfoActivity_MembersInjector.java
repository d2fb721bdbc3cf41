/*
 * Dagger members injector that sets MsgInfoActivity's mPresenter field from a presenter provider.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.my.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgInfoActivity_MembersInjector implements MembersInjector<MsgInfoActivity> {
    private final Provider<MsgInfoPresenter> mPresenterProvider;

    public MsgInfoActivity_MembersInjector(Provider<MsgInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MsgInfoActivity> create(Provider<MsgInfoPresenter> mPresenterProvider) {
        return new MsgInfoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MsgInfoActivity instance) {
        // A null activity is rejected with a NullPointerException, so no provider lookup is made.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked again on each injection; whether this yields a new presenter
            // depends on how the provider is scoped.
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    /**
     * Static variant with no null check: a null instance fails when its field is assigned.
     */
    public static void injectMPresenter(MsgInfoActivity instance, Provider<MsgInfoPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
