/*
 * Activity-scoped component that takes bindings from AppComponent and NewsSearchModule and injects
 * a NewsSearchActivity.
 */
package com.ixrerix.healthy.yunnan.ui.news.search;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = NewsSearchModule.class)
public interface NewsSearchComponent {
    void inject(NewsSearchActivity activity);
}
