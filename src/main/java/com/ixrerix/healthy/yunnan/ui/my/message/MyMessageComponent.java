/*
 * Activity-scoped Dagger component that builds MessageActivity's dependencies from the app
 * component and MyMessageModule and injects them.
 */
package com.ixrerix.healthy.yunnan.ui.my.message;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = {AppComponent.class}
        , modules = {MyMessageModule.class})
public interface MyMessageComponent {

    void inject(MessageActivity messageActivity);
}
