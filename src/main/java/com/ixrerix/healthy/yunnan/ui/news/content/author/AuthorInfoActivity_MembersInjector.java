/*
 * Puts a presenter from the provider into the activity's mPresenter field, its only injected
 * member. injectMembers throws NullPointerException for a null activity, while the static
 * injectMPresenter has no such check and sets the field directly.
 */
package com.ixrerix.healthy.yunnan.ui.news.content.author;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorInfoActivity_MembersInjector implements MembersInjector<AuthorInfoActivity> {
  private final Provider<AuthorInfoPresenter> mPresenterProvider;

  public AuthorInfoActivity_MembersInjector(Provider<AuthorInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthorInfoActivity> create(
      Provider<AuthorInfoPresenter> mPresenterProvider) {
    return new AuthorInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthorInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AuthorInfoActivity instance, Provider<AuthorInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
