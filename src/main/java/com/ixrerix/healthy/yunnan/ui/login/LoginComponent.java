/*
 * Activity-scoped Dagger component that combines AppComponent's bindings with LoginModule to
 * inject LoginActivity.
 */
package com.ixrerix.healthy.yunnan.ui.login;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class,modules = LoginModule.class)
public interface LoginComponent {

    void inject(LoginActivity activity);
}
