/*
 * Dagger members injector that sets AddFamilyPeopleActivity.mPresenter from a presenter Provider.
 * It does this either through injectMembers or through the static injectMPresenter.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFamilyPeopleActivity_MembersInjector
    implements MembersInjector<AddFamilyPeopleActivity> {
  private final Provider<AddFamilyPeoplePresenter> mPresenterProvider;

  public AddFamilyPeopleActivity_MembersInjector(
      Provider<AddFamilyPeoplePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddFamilyPeopleActivity> create(
      Provider<AddFamilyPeoplePresenter> mPresenterProvider) {
    return new AddFamilyPeopleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddFamilyPeopleActivity instance) {
    // A null activity fails immediately with an explicit NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets the field without creating an injector. Unlike injectMembers, it does not check for a
   * null activity.
   */
  public static void injectMPresenter(
      AddFamilyPeopleActivity instance, Provider<AddFamilyPeoplePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
