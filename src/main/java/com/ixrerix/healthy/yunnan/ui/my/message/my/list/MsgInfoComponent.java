/*
 * Activity-scoped Dagger component that combines AppComponent's bindings with MsgInfoModule to
 * inject MsgInfoActivity's presenter.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.my.list;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = MsgInfoModule.class)
public interface MsgInfoComponent {

    void inject(MsgInfoActivity msgInfoActivity);
}
