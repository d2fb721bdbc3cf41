/*
 * Sets the presenter field of a NewsSearchActivity from the provider given at creation. The
 * instance method rejects a null activity with a NullPointerException before assigning. The static
 * injectMPresenter does the same assignment without that check.
 */
package com.ixrerix.healthy.yunnan.ui.news.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsSearchActivity_MembersInjector implements MembersInjector<NewsSearchActivity> {
  private final Provider<NewsSearchPresenter> mPresenterProvider;

  public NewsSearchActivity_MembersInjector(Provider<NewsSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsSearchActivity> create(
      Provider<NewsSearchPresenter> mPresenterProvider) {
    return new NewsSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call. Whether the same presenter comes back each time depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      NewsSearchActivity instance, Provider<NewsSearchPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
