/*
 * Wraps DataStoreModule.provideSharePreference as a Dagger Factory: each get calls the module
 * again and rejects a null result with a NullPointerException carrying the given message. The
 * class stores no instance itself, so each get returns whatever the module returns at that call.
 */
package com.ixrerix.common.datastore;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataStoreModule_ProvideSharePreferenceFactory implements Factory<PerferencesUtil> {
  private final DataStoreModule module;

  public DataStoreModule_ProvideSharePreferenceFactory(DataStoreModule module) {
    this.module = module;
  }

  @Override
  public PerferencesUtil get() {
    return Preconditions.checkNotNull(
        module.provideSharePreference(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PerferencesUtil> create(DataStoreModule module) {
    return new DataStoreModule_ProvideSharePreferenceFactory(module);
  }
}
