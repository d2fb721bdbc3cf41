/*
 * Dagger injector that fills MessageActivity's @Inject presenter field from a provider.
 * injectMembers throws NullPointerException for a null activity, but the static injectMPresenter
 * writes the field without that check. Each call takes a new value from the provider.
 */
package com.ixrerix.healthy.yunnan.ui.my.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MyMessagePresenter> mPresenterProvider;

  public MessageActivity_MembersInjector(Provider<MyMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageActivity> create(Provider<MyMessagePresenter> mPresenterProvider) {
    return new MessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MessageActivity instance,
      Provider<MyMessagePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
