/*
 * Dagger factory that builds a new FamilyLabelAdapter on each get(), passing the context from the
 * provider and then running the members injector on the new instance.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FamilyLabelAdapter_Factory implements Factory<FamilyLabelAdapter> {
  private final MembersInjector<FamilyLabelAdapter> familyLabelAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public FamilyLabelAdapter_Factory(
      MembersInjector<FamilyLabelAdapter> familyLabelAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.familyLabelAdapterMembersInjector = familyLabelAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public FamilyLabelAdapter get() {
    // Construction comes first and injection second, so injected fields are set after the
    // constructor has run; every call yields a separate adapter.
    return MembersInjectors.injectMembers(
        familyLabelAdapterMembersInjector, new FamilyLabelAdapter(contextProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<FamilyLabelAdapter> create(
      MembersInjector<FamilyLabelAdapter> familyLabelAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new FamilyLabelAdapter_Factory(familyLabelAdapterMembersInjector, contextProvider);
  }
}
