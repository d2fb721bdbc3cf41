package com.ixrerix.healthy.yunnan.ui.news.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsSearchModule_ProvideBaseViewFactory
    implements Factory<NewsSearchContract.BaseView> {
  private final NewsSearchModule module;

  public NewsSearchModule_ProvideBaseViewFactory(NewsSearchModule module) {
    this.module = module;
  }

  @Override
  public NewsSearchContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsSearchContract.BaseView> create(NewsSearchModule module) {
    return new NewsSearchModule_ProvideBaseViewFactory(module);
  }
}
