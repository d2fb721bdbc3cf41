package com.ixrerix.healthy.yunnan.ui.shop;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShopComponent implements ShopComponent {
  private Provider<ShopContract.BaseView> provideBaseViewProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<PerferencesUtil> provideSharePreferenceProvider;
  private Provider<ShopPresenter> shopPresenterProvider;
  private MembersInjector<ShopFragment> shopFragmentMembersInjector;

  private DaggerShopComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBaseViewProvider =
        DoubleCheck.provider(ShopModule_ProvideBaseViewFactory.create(builder.shopModule));
    this.provideContextProvider = builder.appComponent::provideContext;
    this.provideApiServiceProvider = builder.appComponent::provideApiService;
    this.provideSharePreferenceProvider = builder.appComponent::provideSharePreference;
    this.shopPresenterProvider =
        ShopPresenter_Factory.create(
            provideBaseViewProvider,
            provideContextProvider,
            provideApiServiceProvider,
            provideSharePreferenceProvider);
    this.shopFragmentMembersInjector =
        ShopFragment_MembersInjector.create(shopPresenterProvider);
  }

  @Override
  public void inject(ShopFragment shopFragment) {
    shopFragmentMembersInjector.injectMembers(shopFragment);
  }

  public static final class Builder {
    private ShopModule shopModule;
    private AppComponent appComponent;

    private Builder() {}

    public ShopComponent build() {
      if (shopModule == null) {
        throw new IllegalStateException(ShopModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopComponent(this);
    }

    public Builder shopModule(ShopModule shopModule) {
      this.shopModule = Preconditions.checkNotNull(shopModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
