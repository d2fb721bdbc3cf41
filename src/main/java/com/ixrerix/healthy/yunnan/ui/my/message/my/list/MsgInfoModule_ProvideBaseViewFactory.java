/*
 * Dagger factory that supplies the BaseView by calling MsgInfoModule.provideBaseView on each get.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.my.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgInfoModule_ProvideBaseViewFactory implements Factory<MsgInfoContract.BaseView> {
  private final MsgInfoModule module;

  public MsgInfoModule_ProvideBaseViewFactory(MsgInfoModule module) {
    this.module = module;
  }

  @Override
  public MsgInfoContract.BaseView get() {
    // If the module was built with a null view, get throws here instead of injecting null into the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by generated component code to wrap a module instance.
   */
  public static Factory<MsgInfoContract.BaseView> create(MsgInfoModule module) {
    return new MsgInfoModule_ProvideBaseViewFactory(module);
  }

}
