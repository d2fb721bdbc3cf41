/*
 * Sets OrderRecordActivity's mPresenter field from a presenter provider. Every call asks the
 * provider again, so whether activities share a presenter depends on the provider passed in.
 */
package com.ixrerix.healthy.yunnan.ui.my.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRecordActivity_MembersInjector implements MembersInjector<OrderRecordActivity> {
    private final Provider<OrderRecordPresenter> mPresenterProvider;

      public OrderRecordActivity_MembersInjector(Provider<OrderRecordPresenter>
                                                      mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
      }

      public static MembersInjector<OrderRecordActivity> create(Provider<OrderRecordPresenter>
                                                                         mPresenterProvider) {
        return new OrderRecordActivity_MembersInjector(mPresenterProvider);
      }

      @Override
      public void injectMembers(OrderRecordActivity instance) {
        // Rejects a null activity up front with a named message, rather than failing later on the
        // field write.
        if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
      }

      /**
       * Static variant that sets the field with no null check, so a null instance gives a plain
       * NullPointerException.
       */
      public static void injectMPresenter(OrderRecordActivity instance,
          Provider<OrderRecordPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
      }
}
