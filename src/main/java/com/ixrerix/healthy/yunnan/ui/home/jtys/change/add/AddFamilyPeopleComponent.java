/*
 * Dagger component, scoped to one activity, that injects AddFamilyPeopleActivity using
 * AppComponent's bindings plus the view from AddFamilyPeopleModule.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = AddFamilyPeopleModule.class)
public interface AddFamilyPeopleComponent {

    void inject(AddFamilyPeopleActivity addFamilyPeopleActivity);
}
