package com.ixrerix.healthy.yunnan.ui.my.follow;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FollowActivity's presenter field from the provider.
 */
public final class FollowActivity_MembersInjector implements MembersInjector<FollowActivity> {
    private final Provider<FollowPresenter> mPresenterProvider;

      public FollowActivity_MembersInjector(Provider<FollowPresenter>
                                                      mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
      }

      public static MembersInjector<FollowActivity> create(Provider<FollowPresenter>
                                                                         mPresenterProvider) {
        return new FollowActivity_MembersInjector(mPresenterProvider);
      }

      @Override
      public void injectMembers(FollowActivity instance) {
        // A null activity fails at once with NullPointerException.
        if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every call asks the provider for a presenter again.
        instance.mPresenter = mPresenterProvider.get();
      }

      /**
       * Static form of the same assignment. It has no null check.
       */
      public static void injectMPresenter(FollowActivity instance,
          Provider<FollowPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
      }
}
