/*
 * Fragment-scoped Dagger component that draws bindings from AppComponent and ShopModule to inject
 * ShopFragment.
 */
package com.ixrerix.healthy.yunnan.ui.shop;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ShopModule.class)
public interface ShopComponent {
    void inject(ShopFragment fragment);
}
