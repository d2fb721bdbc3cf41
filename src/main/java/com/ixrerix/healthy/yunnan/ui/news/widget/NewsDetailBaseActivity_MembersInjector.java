/*
 * Dagger members injector that sets NewsDetailBaseActivity.mPresenter from a presenter provider,
 * calling get() once for each injection.
 */
package com.ixrerix.healthy.yunnan.ui.news.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailBaseActivity_MembersInjector implements MembersInjector<NewsDetailBaseActivity> {
  private final Provider<NewsDetailBasePresenter> mPresenterProvider;

  public NewsDetailBaseActivity_MembersInjector(Provider<NewsDetailBasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsDetailBaseActivity> create(Provider<NewsDetailBasePresenter> mPresenterProvider) {
    return new NewsDetailBaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailBaseActivity instance) {
    // A null activity is rejected with NullPointerException before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the same field without the null check.
   */
  public static void injectMPresenter(NewsDetailBaseActivity instance,
      Provider<NewsDetailBasePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
