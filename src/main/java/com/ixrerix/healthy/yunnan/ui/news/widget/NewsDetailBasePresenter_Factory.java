package com.ixrerix.healthy.yunnan.ui.news.widget;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailBasePresenter_Factory implements Factory<NewsDetailBasePresenter> {
  private final Provider<NewsDetailBaseContract.BaseView> baseViewProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public NewsDetailBasePresenter_Factory(
      Provider<NewsDetailBaseContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  @Override
  public NewsDetailBasePresenter get() {
    return new NewsDetailBasePresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  public static Factory<NewsDetailBasePresenter> create(
      Provider<NewsDetailBaseContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new NewsDetailBasePresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }

}
