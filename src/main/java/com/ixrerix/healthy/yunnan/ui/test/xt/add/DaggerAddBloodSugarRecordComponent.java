package com.ixrerix.healthy.yunnan.ui.test.xt.add;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddBloodSugarRecordComponent implements AddBloodSugarRecordComponent {
  private Provider<AddBloodSugarRecordContract.BaseView> provideBaseViewProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<PerferencesUtil> provideSharePreferenceProvider;
  private Provider<AddBloodSugarRecordPresenter> addBloodSugarRecordPresenterProvider;
  private MembersInjector<AddBloodSugarRecordActivity> addBloodSugarRecordActivityMembersInjector;

  private DaggerAddBloodSugarRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBaseViewProvider =
        DoubleCheck.provider(
            AddBloodSugarRecordModule_ProvideBaseViewFactory.create(builder.addBloodSugarRecordModule));
    this.provideContextProvider = builder.appComponent::provideContext;
    this.provideApiServiceProvider = builder.appComponent::provideApiService;
    this.provideSharePreferenceProvider = builder.appComponent::provideSharePreference;
    this.addBloodSugarRecordPresenterProvider =
        AddBloodSugarRecordPresenter_Factory.create(
            provideBaseViewProvider,
            provideContextProvider,
            provideApiServiceProvider,
            provideSharePreferenceProvider);
    this.addBloodSugarRecordActivityMembersInjector =
        AddBloodSugarRecordActivity_MembersInjector.create(addBloodSugarRecordPresenterProvider);
  }

  @Override
  public void inject(AddBloodSugarRecordActivity addBloodSugarRecordActivity) {
    addBloodSugarRecordActivityMembersInjector.injectMembers(addBloodSugarRecordActivity);
  }

  public static final class Builder {
    private AddBloodSugarRecordModule addBloodSugarRecordModule;
    private AppComponent appComponent;

    private Builder() {}

    public AddBloodSugarRecordComponent build() {
      if (addBloodSugarRecordModule == null) {
        throw new IllegalStateException(
            AddBloodSugarRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddBloodSugarRecordComponent(this);
    }

    public Builder addBloodSugarRecordModule(AddBloodSugarRecordModule addBloodSugarRecordModule) {
      this.addBloodSugarRecordModule = Preconditions.checkNotNull(addBloodSugarRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
