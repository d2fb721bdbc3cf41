/*
 * Factory that calls LoginModule.provideBaseView on each get(). If the module returns null,
 * checkNotNull throws a NullPointerException with the given message. create only wraps the module
 * in a new factory.
 */
package com.ixrerix.healthy.yunnan.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideBaseViewFactory
    implements Factory<LoginContract.BaseView> {
  private final LoginModule module;

  public LoginModule_ProvideBaseViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.BaseView> create(LoginModule module) {
    return new LoginModule_ProvideBaseViewFactory(module);
  }
}
