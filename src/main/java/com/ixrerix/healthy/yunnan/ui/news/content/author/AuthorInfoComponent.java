/*
 * Dagger component that injects the activity, taking shared bindings from AppComponent and the
 * view from AuthorInfoModule, scoped per activity.
 */
package com.ixrerix.healthy.yunnan.ui.news.content.author;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = AuthorInfoModule.class)
public interface AuthorInfoComponent {
    void

    inject(AuthorInfoActivity activity);

}
