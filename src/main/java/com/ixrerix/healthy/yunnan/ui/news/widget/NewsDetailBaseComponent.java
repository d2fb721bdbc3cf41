/*
 * Dagger component in activity scope that injects NewsDetailBaseActivity, drawing on the app
 * component and on NewsDetailBaseModule.
 */
package com.ixrerix.healthy.yunnan.ui.news.widget;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = NewsDetailBaseModule.class)
public interface NewsDetailBaseComponent {
    void inject(NewsDetailBaseActivity activity);
}
