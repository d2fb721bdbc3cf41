/*
 * Sets the activity's mPresenter field from a provider. injectMembers takes a value from
 * mPresenterProvider.get() and assigns it, and the static injectMPresenter does the same
 * assignment without checking the activity for null.
 */
package com.ixrerix.healthy.yunnan.ui.test.xt.add;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBloodSugarRecordActivity_MembersInjector
    implements MembersInjector<AddBloodSugarRecordActivity> {
  private final Provider<AddBloodSugarRecordPresenter> mPresenterProvider;

  public AddBloodSugarRecordActivity_MembersInjector(
      Provider<AddBloodSugarRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddBloodSugarRecordActivity> create(
      Provider<AddBloodSugarRecordPresenter> mPresenterProvider) {
    return new AddBloodSugarRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddBloodSugarRecordActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AddBloodSugarRecordActivity instance,
      Provider<AddBloodSugarRecordPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
