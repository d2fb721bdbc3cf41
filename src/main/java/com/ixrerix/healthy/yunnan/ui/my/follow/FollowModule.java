package com.ixrerix.healthy.yunnan.ui.my.follow;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

/**
 * Puts the activity into the graph as BaseView. ActivityScoped keeps one instance per component.
 */
@Module
public class FollowModule {

    private FollowContract.BaseView mBaseView;

    public FollowModule(FollowContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @Provides
    @ActivityScoped
    FollowContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
