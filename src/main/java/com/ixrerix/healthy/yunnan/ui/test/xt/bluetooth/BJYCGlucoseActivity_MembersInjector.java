package com.ixrerix.healthy.yunnan.ui.test.xt.bluetooth;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected mPresenter field (a Kotlin lateinit property, so a public field)
 * from the provider.
 */
public final class BJYCGlucoseActivity_MembersInjector implements MembersInjector<BJYCGlucoseActivity> {
    private final Provider<BJYCGlucosePresenter> mPresenterProvider;

    public BJYCGlucoseActivity_MembersInjector(Provider<BJYCGlucosePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BJYCGlucoseActivity> create(Provider<BJYCGlucosePresenter> mPresenterProvider) {
        return new BJYCGlucoseActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BJYCGlucoseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    public static void injectMPresenter(BJYCGlucoseActivity instance, Provider<BJYCGlucosePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
