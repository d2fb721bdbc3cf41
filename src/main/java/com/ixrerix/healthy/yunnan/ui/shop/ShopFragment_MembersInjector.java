/*
 * Sets ShopFragment.mPresenter from a Provider; injectMembers rejects a null fragment with a
 * NullPointerException, while the static injectMPresenter does no such check.
 */
package com.ixrerix.healthy.yunnan.ui.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ShopPresenter> mPresenterProvider;

  public ShopFragment_MembersInjector(Provider<ShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<ShopPresenter> mPresenterProvider) {
    return new ShopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so whether repeated injections share one presenter depends
    // on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ShopFragment instance, Provider<ShopPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
