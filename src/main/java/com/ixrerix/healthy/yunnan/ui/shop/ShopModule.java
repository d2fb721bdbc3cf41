/*
 * Keeps the view passed in by ShopFragment and provides it as ShopContract.BaseView, one instance
 * per fragment scope.
 */
package com.ixrerix.healthy.yunnan.ui.shop;

import com.ixrerix.common.scope.FragmentScoped;

import dagger.Module;
import dagger.Provides;

@Module
public class ShopModule {
    private ShopContract.BaseView mBaseView;

    public ShopModule(ShopContract.BaseView baseView) {
        mBaseView = baseView;
    }

    @FragmentScoped
    @Provides
    ShopContract.BaseView provideBaseView() {
        return mBaseView;
    }
}
