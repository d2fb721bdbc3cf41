/*
 * Sets NewsContentFragment's presenter field to the value returned by the provider's get(). The
 * instance method rejects a null fragment; the static form assigns to a fragment and provider
 * passed in directly.
 */
package com.ixrerix.healthy.yunnan.ui.news.content;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsContentFragment_MembersInjector implements MembersInjector<NewsContentFragment> {
  private final Provider<NewsContentPresenter> mPresenterProvider;

  public NewsContentFragment_MembersInjector(Provider<NewsContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsContentFragment> create(
      Provider<NewsContentPresenter> mPresenterProvider) {
    return new NewsContentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsContentFragment instance) {
    if (instance == null) {
      // Fails early with a clear message instead of a bare failure during the assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment for callers that hold their own provider, without the null check.
   */
  public static void injectMPresenter(NewsContentFragment instance,
      Provider<NewsContentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
