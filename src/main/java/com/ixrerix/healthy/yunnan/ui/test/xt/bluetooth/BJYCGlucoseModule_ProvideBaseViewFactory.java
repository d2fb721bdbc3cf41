package com.ixrerix.healthy.yunnan.ui.test.xt.bluetooth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BJYCGlucoseModule_ProvideBaseViewFactory implements Factory<BJYCGlucoseContract.BaseView> {
  private final BJYCGlucoseModule module;

  public BJYCGlucoseModule_ProvideBaseViewFactory(BJYCGlucoseModule module) {
    this.module = module;
  }

  @Override
  public BJYCGlucoseContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BJYCGlucoseContract.BaseView> create(BJYCGlucoseModule module) {
    return new BJYCGlucoseModule_ProvideBaseViewFactory(module);
  }

}
