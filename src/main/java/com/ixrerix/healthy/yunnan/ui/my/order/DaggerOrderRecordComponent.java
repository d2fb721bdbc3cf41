package com.ixrerix.healthy.yunnan.ui.my.order;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderRecordComponent implements OrderRecordComponent {
  private Provider<OrderRecordContract.BaseView> provideBaseViewProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<PerferencesUtil> provideSharePreferenceProvider;
  private Provider<OrderRecordPresenter> orderRecordPresenterProvider;
  private MembersInjector<OrderRecordActivity> orderRecordActivityMembersInjector;

  private DaggerOrderRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBaseViewProvider =
        DoubleCheck.provider(OrderRecordModule_ProvideBaseViewFactory.create(builder.orderRecordModule));
    this.provideContextProvider = builder.appComponent::provideContext;
    this.provideApiServiceProvider = builder.appComponent::provideApiService;
    this.provideSharePreferenceProvider = builder.appComponent::provideSharePreference;
    this.orderRecordPresenterProvider =
        OrderRecordPresenter_Factory.create(
            provideBaseViewProvider,
            provideContextProvider,
            provideApiServiceProvider,
            provideSharePreferenceProvider);
    this.orderRecordActivityMembersInjector =
        OrderRecordActivity_MembersInjector.create(orderRecordPresenterProvider);
  }

  @Override
  public void inject(OrderRecordActivity orderRecordActivity) {
    orderRecordActivityMembersInjector.injectMembers(orderRecordActivity);
  }

  public static final class Builder {
    private OrderRecordModule orderRecordModule;
    private AppComponent appComponent;

    private Builder() {}

    public OrderRecordComponent build() {
      if (orderRecordModule == null) {
        throw new IllegalStateException(OrderRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderRecordComponent(this);
    }

    public Builder orderRecordModule(OrderRecordModule orderRecordModule) {
      this.orderRecordModule = Preconditions.checkNotNull(orderRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
