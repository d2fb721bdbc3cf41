/*
 * Dagger factory that asks the module for the BaseView on each get. It throws NullPointerException
 * if the module returns null, because the provide method is not marked @Nullable. create wraps a
 * single module.
 */
package com.ixrerix.healthy.yunnan.ui.news.content.author;

import dagger.internal.Factory;

public final class AuthorInfoModule_ProvideBaseViewFactory
    implements Factory<AuthorInfoContract.BaseView> {
  private final AuthorInfoModule module;

  public AuthorInfoModule_ProvideBaseViewFactory(AuthorInfoModule module) {
    this.module = module;
  }

  @Override
  public AuthorInfoContract.BaseView get() {
    AuthorInfoContract.BaseView provided = module.provideBaseView();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthorInfoContract.BaseView> create(AuthorInfoModule module) {
    return new AuthorInfoModule_ProvideBaseViewFactory(module);
  }
}
