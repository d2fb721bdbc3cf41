/*
 * Dagger component scoped to one activity that combines AddBloodSugarRecordModule with
 * AppComponent's exposed objects and injects them into AddBloodSugarRecordActivity.
 */
package com.ixrerix.healthy.yunnan.ui.test.xt.add;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = AddBloodSugarRecordModule.class)
public interface AddBloodSugarRecordComponent {

    void inject(AddBloodSugarRecordActivity addBloodSugarRecordActivity);
}
