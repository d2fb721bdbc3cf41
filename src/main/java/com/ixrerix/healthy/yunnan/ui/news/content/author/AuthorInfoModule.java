/*
 * Hands the activity to Dagger as the BaseView, so objects built for this page, such as the
 * presenter, can be given it.
 */
package com.ixrerix.healthy.yunnan.ui.news.content.author;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Provides;

/**
* @Description: 作者简介的module
*/

@dagger.Module
public class AuthorInfoModule {

    private AuthorInfoContract.BaseView mBaseView;

    public AuthorInfoModule(AuthorInfoContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @ActivityScoped
    @Provides
    AuthorInfoContract.BaseView provideBaseView(){
        return this.mBaseView;
    }
}
