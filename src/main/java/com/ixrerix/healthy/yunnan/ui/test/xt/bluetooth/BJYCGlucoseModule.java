package com.ixrerix.healthy.yunnan.ui.test.xt.bluetooth;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the activity, passed in at construction, as the BaseView the presenter needs.
 */
@Module
public class BJYCGlucoseModule {

    private BJYCGlucoseContract.BaseView mBaseView;

    public BJYCGlucoseModule(BJYCGlucoseContract.BaseView baseView) {
        mBaseView = baseView;
    }

    @ActivityScoped
    @Provides
    BJYCGlucoseContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
