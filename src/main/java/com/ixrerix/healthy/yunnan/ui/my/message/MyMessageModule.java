/*
 * Dagger module that supplies the view given to its constructor, so MessageActivity can be
 * injected as the presenter's BaseView within the activity scope.
 */
package com.ixrerix.healthy.yunnan.ui.my.message;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class MyMessageModule {


    private MyMessageContract.BaseView mBaseView;

    public MyMessageModule(MyMessageContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @Provides
    @ActivityScoped
    MyMessageContract.BaseView provideBaseView() {
        return mBaseView;
    }

}
