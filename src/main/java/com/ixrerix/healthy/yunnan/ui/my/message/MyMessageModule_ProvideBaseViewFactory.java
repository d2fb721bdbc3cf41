/*
 * Dagger factory that returns the module's BaseView on each get. provideBaseView is not @Nullable,
 * so a null view, such as one from a module built with null, fails here with a
 * NullPointerException that states this rule.
 */
package com.ixrerix.healthy.yunnan.ui.my.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMessageModule_ProvideBaseViewFactory implements Factory<MyMessageContract.BaseView> {
  private final MyMessageModule module;

  public MyMessageModule_ProvideBaseViewFactory(MyMessageModule module) {
    this.module = module;
  }

  @Override
  public MyMessageContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyMessageContract.BaseView> create(MyMessageModule module) {
    return new MyMessageModule_ProvideBaseViewFactory(module);
  }
}
