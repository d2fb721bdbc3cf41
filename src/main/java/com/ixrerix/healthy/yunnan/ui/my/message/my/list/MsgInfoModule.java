/*
 * Holds the view given at construction and provides it, activity-scoped, as the BaseView binding.
 * This is how MsgInfoPresenter gets the activity that built the module.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.my.list;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class MsgInfoModule {

    private MsgInfoContract.BaseView mBaseView;

    /**
     * The activity passes itself here before the component is built.
     */
    public MsgInfoModule(MsgInfoContract.BaseView baseView) {
        mBaseView = baseView;
    }

    @ActivityScoped
    @Provides
    MsgInfoContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
