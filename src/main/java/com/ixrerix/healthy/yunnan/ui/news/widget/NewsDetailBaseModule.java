/*
 * Dagger module that supplies the view passed to its constructor as the activity-scoped BaseView.
 */
package com.ixrerix.healthy.yunnan.ui.news.widget;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Provides;

@dagger.Module
public class NewsDetailBaseModule {
    private NewsDetailBaseContract.BaseView mBaseView;

    public NewsDetailBaseModule(NewsDetailBaseContract.BaseView baseView) {
        mBaseView = baseView;
    }

    @ActivityScoped
    @Provides
    NewsDetailBaseContract.BaseView provideBaseView() {
        return mBaseView;
    }

}
