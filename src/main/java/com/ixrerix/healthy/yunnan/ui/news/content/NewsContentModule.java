/*
 * Supplies the fragment given at construction as the BaseView binding, scoped to the fragment, for
 * the component to inject.
 */
package com.ixrerix.healthy.yunnan.ui.news.content;

import com.ixrerix.common.scope.FragmentScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsContentModule {

    private NewsContentContract.BaseView mBaseView;

    public NewsContentModule(NewsContentContract.BaseView view) {
        this.mBaseView = view;
    }

    @FragmentScoped
    @Provides
    NewsContentContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
