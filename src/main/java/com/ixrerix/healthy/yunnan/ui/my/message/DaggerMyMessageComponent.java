package com.ixrerix.healthy.yunnan.ui.my.message;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyMessageComponent implements MyMessageComponent {
  private Provider<MyMessageContract.BaseView> provideBaseViewProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<PerferencesUtil> provideSharePreferenceProvider;
  private Provider<MyMessagePresenter> myMessagePresenterProvider;
  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private DaggerMyMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBaseViewProvider =
        DoubleCheck.provider(MyMessageModule_ProvideBaseViewFactory.create(builder.myMessageModule));
    this.provideContextProvider = builder.appComponent::provideContext;
    this.provideApiServiceProvider = builder.appComponent::provideApiService;
    this.provideSharePreferenceProvider = builder.appComponent::provideSharePreference;
    this.myMessagePresenterProvider =
        MyMessagePresenter_Factory.create(
            provideBaseViewProvider,
            provideContextProvider,
            provideApiServiceProvider,
            provideSharePreferenceProvider);
    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(myMessagePresenterProvider);
  }

  @Override
  public void inject(MessageActivity messageActivity) {
    messageActivityMembersInjector.injectMembers(messageActivity);
  }

  public static final class Builder {
    private MyMessageModule myMessageModule;
    private AppComponent appComponent;

    private Builder() {}

    public MyMessageComponent build() {
      if (myMessageModule == null) {
        throw new IllegalStateException(MyMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMessageComponent(this);
    }

    public Builder myMessageModule(MyMessageModule myMessageModule) {
      this.myMessageModule = Preconditions.checkNotNull(myMessageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
