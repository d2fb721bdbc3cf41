/*
 * Holds the view passed in at construction and gives it to Dagger as LoginContract.BaseView, once
 * per activity scope.
 */
package com.ixrerix.healthy.yunnan.ui.login;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private LoginContract.BaseView mBaseView;

    public LoginModule(LoginContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @ActivityScoped
    @Provides
    LoginContract.BaseView provideBaseView(){
        return mBaseView;
    }
}
