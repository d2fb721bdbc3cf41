package com.ixrerix.healthy.yunnan.ui.test.xt.bluetooth;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBJYCGlucoseComponent implements BJYCGlucoseComponent {
  private Provider<BJYCGlucoseContract.BaseView> provideBaseViewProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<PerferencesUtil> provideSharePreferenceProvider;
  private Provider<BJYCGlucosePresenter> bJYCGlucosePresenterProvider;
  private MembersInjector<BJYCGlucoseActivity> bJYCGlucoseActivityMembersInjector;

  private DaggerBJYCGlucoseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBaseViewProvider =
        DoubleCheck.provider(BJYCGlucoseModule_ProvideBaseViewFactory.create(builder.bJYCGlucoseModule));
    this.provideContextProvider = builder.appComponent::provideContext;
    this.provideApiServiceProvider = builder.appComponent::provideApiService;
    this.provideSharePreferenceProvider = builder.appComponent::provideSharePreference;
    this.bJYCGlucosePresenterProvider =
        BJYCGlucosePresenter_Factory.create(
            provideBaseViewProvider,
            provideContextProvider,
            provideApiServiceProvider,
            provideSharePreferenceProvider);
    this.bJYCGlucoseActivityMembersInjector =
        BJYCGlucoseActivity_MembersInjector.create(bJYCGlucosePresenterProvider);
  }

  @Override
  public void inject(BJYCGlucoseActivity bJYCGlucoseActivity) {
    bJYCGlucoseActivityMembersInjector.injectMembers(bJYCGlucoseActivity);
  }

  public static final class Builder {
    private BJYCGlucoseModule bJYCGlucoseModule;
    private AppComponent appComponent;

    private Builder() {}

    public BJYCGlucoseComponent build() {
      if (bJYCGlucoseModule == null) {
        throw new IllegalStateException(BJYCGlucoseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBJYCGlucoseComponent(this);
    }

    public Builder bJYCGlucoseModule(BJYCGlucoseModule bJYCGlucoseModule) {
      this.bJYCGlucoseModule = Preconditions.checkNotNull(bJYCGlucoseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
