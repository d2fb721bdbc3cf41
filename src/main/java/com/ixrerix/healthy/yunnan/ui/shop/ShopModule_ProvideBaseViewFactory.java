/*
 * Factory that asks a ShopModule for the BaseView on each get() and throws a NullPointerException
 * with this message if the module returns null.
 */
package com.ixrerix.healthy.yunnan.ui.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopModule_ProvideBaseViewFactory implements Factory<ShopContract.BaseView> {
  private final ShopModule module;

  public ShopModule_ProvideBaseViewFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; no lookup happens until get() is called.
   */
  public static Factory<ShopContract.BaseView> create(ShopModule module) {
    return new ShopModule_ProvideBaseViewFactory(module);
  }
}
