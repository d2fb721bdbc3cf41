/*
 * Supplies the view passed to its constructor as the activity-scoped BaseView binding, so objects
 * built by the component can receive the activity through that type.
 */
package com.ixrerix.healthy.yunnan.ui.test.xt.add;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class AddBloodSugarRecordModule {

    private AddBloodSugarRecordContract.BaseView mBaseView;

    public AddBloodSugarRecordModule(AddBloodSugarRecordContract.BaseView mBaseView) {
        this.mBaseView = mBaseView;
    }

    @ActivityScoped
    @Provides
    AddBloodSugarRecordContract.BaseView provideBaseView(){
        return mBaseView;
    }
}
