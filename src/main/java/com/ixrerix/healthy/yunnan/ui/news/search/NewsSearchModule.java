/*
 * Module holding the view passed in at construction. It provides that view as
 * NewsSearchContract.BaseView, once per activity scope, to the component's bindings.
 */
package com.ixrerix.healthy.yunnan.ui.news.search;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

/**
 * 新闻搜索
 */
@Module
public class NewsSearchModule {

    private NewsSearchContract.BaseView mBaseView;

    /**
     * The activity passes itself here when it builds the component.
     */
    public NewsSearchModule(NewsSearchContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @ActivityScoped
    @Provides
    NewsSearchContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
