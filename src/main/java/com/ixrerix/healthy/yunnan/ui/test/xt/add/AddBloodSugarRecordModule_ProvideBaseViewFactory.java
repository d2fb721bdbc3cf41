/*
 * Adapts AddBloodSugarRecordModule.provideBaseView to a Factory. Each get() asks the module again
 * and returns its view, and a null result makes Preconditions.checkNotNull throw a
 * NullPointerException with the given message.
 */
package com.ixrerix.healthy.yunnan.ui.test.xt.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBloodSugarRecordModule_ProvideBaseViewFactory
    implements Factory<AddBloodSugarRecordContract.BaseView> {
  private final AddBloodSugarRecordModule module;

  public AddBloodSugarRecordModule_ProvideBaseViewFactory(AddBloodSugarRecordModule module) {
    this.module = module;
  }

  @Override
  public AddBloodSugarRecordContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds one factory for the given module.
   */
  public static Factory<AddBloodSugarRecordContract.BaseView> create(
      AddBloodSugarRecordModule module) {
    return new AddBloodSugarRecordModule_ProvideBaseViewFactory(module);
  }
}
