package com.ixrerix.healthy.yunnan.ui.test.xt.bluetooth;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BJYCGlucosePresenter_Factory implements Factory<BJYCGlucosePresenter> {
  private final Provider<BJYCGlucoseContract.BaseView> baseViewProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public BJYCGlucosePresenter_Factory(
      Provider<BJYCGlucoseContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  @Override
  public BJYCGlucosePresenter get() {
    return new BJYCGlucosePresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  public static Factory<BJYCGlucosePresenter> create(
      Provider<BJYCGlucoseContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new BJYCGlucosePresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }

}
