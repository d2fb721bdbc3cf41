/*
 * Supplies the view passed in at construction as the BaseView binding, so the presenter receives
 * the activity that created this module.
 */
package com.ixrerix.healthy.yunnan.ui.my.order;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderRecordModule {

    private OrderRecordContract.BaseView mBaseView;

    public OrderRecordModule(OrderRecordContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @Provides
    @ActivityScoped
    OrderRecordContract.BaseView provideBaseView(){
        return mBaseView;
    }
}
