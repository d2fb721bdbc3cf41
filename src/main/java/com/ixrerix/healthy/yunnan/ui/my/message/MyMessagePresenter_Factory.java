/*
 * Dagger factory that builds a new MyMessagePresenter on every get, taking the view, context, API
 * service and preferences helper from their providers. It holds the providers rather than their
 * values, so each get calls every provider again. Whether those calls return shared instances
 * depends on how each provider is scoped. create is a static equivalent of the constructor.
 */
package com.ixrerix.healthy.yunnan.ui.my.message;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMessagePresenter_Factory implements Factory<MyMessagePresenter> {
  private final Provider<MyMessageContract.BaseView> baseViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public MyMessagePresenter_Factory(
      Provider<MyMessageContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  @Override
  public MyMessagePresenter get() {
    // The arguments follow the @Inject constructor's order: view, context, API service, then
    // preferences helper.
    return new MyMessagePresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  public static Factory<MyMessagePresenter> create(
      Provider<MyMessageContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new MyMessagePresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }
}
