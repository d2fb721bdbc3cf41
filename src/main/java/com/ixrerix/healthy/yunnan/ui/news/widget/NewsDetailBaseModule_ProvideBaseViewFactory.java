/*
 * Dagger factory that returns the module's BaseView on each get(). Because the provider method is
 * not marked @Nullable, a null fails at once with NullPointerException from the precondition
 * check.
 */
package com.ixrerix.healthy.yunnan.ui.news.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDetailBaseModule_ProvideBaseViewFactory
    implements Factory<NewsDetailBaseContract.BaseView> {
  private final NewsDetailBaseModule module;

  public NewsDetailBaseModule_ProvideBaseViewFactory(NewsDetailBaseModule module) {
    this.module = module;
  }

  @Override
  public NewsDetailBaseContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsDetailBaseContract.BaseView> create(NewsDetailBaseModule module) {
    return new NewsDetailBaseModule_ProvideBaseViewFactory(module);
  }
}
