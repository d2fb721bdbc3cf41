package com.ixrerix.healthy.yunnan.ui.my.follow;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

/**
 * Lives for one activity. It takes shared bindings from AppComponent and the view from
 * FollowModule.
 */
@ActivityScoped
@Component(dependencies = {AppComponent.class}, modules = {FollowModule.class})
public interface FollowComponent {
    void inject(FollowActivity activity);
}
