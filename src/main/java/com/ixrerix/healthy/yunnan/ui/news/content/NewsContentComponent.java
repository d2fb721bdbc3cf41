/*
 * Dagger component that combines AppComponent and NewsContentModule to inject
 * NewsContentFragment's presenter within a fragment scope.
 */
package com.ixrerix.healthy.yunnan.ui.news.content;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = NewsContentModule.class)
public interface NewsContentComponent {

    void inject(NewsContentFragment newsContentFragment);
}
