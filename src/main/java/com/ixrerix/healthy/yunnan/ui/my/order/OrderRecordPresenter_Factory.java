/*
 * Creates an OrderRecordPresenter on each get call by taking the view, context, API service and
 * preferences from their providers and passing them to the presenter's constructor in that order.
 * The static create method only wraps the four providers. Nothing is fetched until get runs, so
 * any provider failure surfaces there.
 */
package com.ixrerix.healthy.yunnan.ui.my.order;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRecordPresenter_Factory implements Factory<OrderRecordPresenter> {
    private final Provider<OrderRecordContract.BaseView> baseViewProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<PerferencesUtil> perferencesUtilProvider;

    public OrderRecordPresenter_Factory(Provider<OrderRecordContract.BaseView> baseViewProvider, Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider, Provider<PerferencesUtil> perferencesUtilProvider) {
        this.baseViewProvider = baseViewProvider;
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.perferencesUtilProvider = perferencesUtilProvider;
    }

    @Override
    public OrderRecordPresenter get() {
        // Nothing is cached here, so two get calls build two presenters unless a scoped provider
        // wraps this factory.
        return new OrderRecordPresenter(baseViewProvider.get(),contextProvider.get(),apiServiceProvider.get(),perferencesUtilProvider.get());
    }

    public static Factory<OrderRecordPresenter> create(Provider<OrderRecordContract.BaseView> baseViewProvider, Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider, Provider<PerferencesUtil> perferencesUtilProvider) {
        return new OrderRecordPresenter_Factory(baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
    }
}
