package com.ixrerix.healthy.yunnan.ui.my.message.my.list;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMsgInfoComponent implements MsgInfoComponent {
  private Provider<MsgInfoContract.BaseView> provideBaseViewProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<PerferencesUtil> provideSharePreferenceProvider;
  private Provider<MsgInfoPresenter> msgInfoPresenterProvider;
  private MembersInjector<MsgInfoActivity> msgInfoActivityMembersInjector;

  private DaggerMsgInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBaseViewProvider =
        DoubleCheck.provider(MsgInfoModule_ProvideBaseViewFactory.create(builder.msgInfoModule));
    this.provideContextProvider = builder.appComponent::provideContext;
    this.provideApiServiceProvider = builder.appComponent::provideApiService;
    this.provideSharePreferenceProvider = builder.appComponent::provideSharePreference;
    this.msgInfoPresenterProvider =
        MsgInfoPresenter_Factory.create(
            provideBaseViewProvider,
            provideContextProvider,
            provideApiServiceProvider,
            provideSharePreferenceProvider);
    this.msgInfoActivityMembersInjector =
        MsgInfoActivity_MembersInjector.create(msgInfoPresenterProvider);
  }

  @Override
  public void inject(MsgInfoActivity msgInfoActivity) {
    msgInfoActivityMembersInjector.injectMembers(msgInfoActivity);
  }

  public static final class Builder {
    private MsgInfoModule msgInfoModule;
    private AppComponent appComponent;

    private Builder() {}

    public MsgInfoComponent build() {
      if (msgInfoModule == null) {
        throw new IllegalStateException(MsgInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgInfoComponent(this);
    }

    public Builder msgInfoModule(MsgInfoModule msgInfoModule) {
      this.msgInfoModule = Preconditions.checkNotNull(msgInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
