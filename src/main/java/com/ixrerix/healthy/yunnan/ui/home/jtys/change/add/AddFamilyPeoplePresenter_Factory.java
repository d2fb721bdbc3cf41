/*
 * Builds an AddFamilyPeoplePresenter from four providers, which are handed over by create or the
 * constructor and kept for every later get. Each get asks every provider for a value at that
 * moment, so whether two presenters share a view, context, ApiService or PerferencesUtil depends
 * on the providers given.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFamilyPeoplePresenter_Factory implements Factory<AddFamilyPeoplePresenter> {
  private final Provider<AddFamilyPeopleContract.BaseView> baseViewProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<PerferencesUtil> perferencesUtilProvider;

  public AddFamilyPeoplePresenter_Factory(
      Provider<AddFamilyPeopleContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    this.baseViewProvider = baseViewProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.perferencesUtilProvider = perferencesUtilProvider;
  }

  /**
   * Returns a new presenter on each call, passing the provider values in the constructor's order:
   * view, context, ApiService, PerferencesUtil.
   */
  @Override
  public AddFamilyPeoplePresenter get() {
    return new AddFamilyPeoplePresenter(
        baseViewProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        perferencesUtilProvider.get());
  }

  /**
   * Same as the constructor, but typed as the Factory interface that the component stores.
   */
  public static Factory<AddFamilyPeoplePresenter> create(
      Provider<AddFamilyPeopleContract.BaseView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<PerferencesUtil> perferencesUtilProvider) {
    return new AddFamilyPeoplePresenter_Factory(
        baseViewProvider, contextProvider, apiServiceProvider, perferencesUtilProvider);
  }

}
