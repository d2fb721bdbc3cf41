/*
 * Hands the screen's BaseView, received at construction, to Dagger. Under @ActivityScoped, the
 * component returns that one instance for every injection.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import com.ixrerix.common.scope.ActivityScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class AddFamilyPeopleModule {

    private AddFamilyPeopleContract.BaseView mBaseView;

    public AddFamilyPeopleModule(AddFamilyPeopleContract.BaseView baseView) {
        mBaseView = baseView;
    }

    @ActivityScoped
    @Provides
    AddFamilyPeopleContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
