package com.ixrerix.healthy.yunnan.ui.news.content.author;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new AuthorInfoPresenter on every get(), taking each constructor argument from its
 * provider at that moment.
 */
public final class AuthorInfoPresenter_Factory implements Factory<AuthorInfoPresenter> {
  private final Provider<AuthorInfoContract.BaseView> baseViewProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public AuthorInfoPresenter_Factory(
      Provider<AuthorInfoContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  @Override
  public AuthorInfoPresenter get() {
    // Arguments follow the constructor order (view, context, API service, preferences); any change
    // to the constructor's parameters must be mirrored here.
    return new AuthorInfoPresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Factory<AuthorInfoPresenter> create(
      Provider<AuthorInfoContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new AuthorInfoPresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }

}
