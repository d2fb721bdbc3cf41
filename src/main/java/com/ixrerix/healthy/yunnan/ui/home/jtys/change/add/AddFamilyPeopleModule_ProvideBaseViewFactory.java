/*
 * Dagger factory that returns the module's BaseView on each get(). A null from provideBaseView
 * fails at once with a NullPointerException, because the method is not marked @Nullable.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFamilyPeopleModule_ProvideBaseViewFactory implements Factory<AddFamilyPeopleContract.BaseView> {
  private final AddFamilyPeopleModule module;

  public AddFamilyPeopleModule_ProvideBaseViewFactory(AddFamilyPeopleModule module) {
    this.module = module;
  }

  @Override
  public AddFamilyPeopleContract.BaseView get() {
    return Preconditions.checkNotNull(
        module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddFamilyPeopleContract.BaseView> create(AddFamilyPeopleModule module) {
    return new AddFamilyPeopleModule_ProvideBaseViewFactory(module);
  }

}
