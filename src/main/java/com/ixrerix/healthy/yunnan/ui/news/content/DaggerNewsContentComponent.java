package com.ixrerix.healthy.yunnan.ui.news.content;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewsContentComponent implements NewsContentComponent {
  private Provider<NewsContentContract.BaseView> provideBaseViewProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<PerferencesUtil> provideSharePreferenceProvider;
  private Provider<NewsContentPresenter> newsContentPresenterProvider;
  private MembersInjector<NewsContentFragment> newsContentFragmentMembersInjector;

  private DaggerNewsContentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBaseViewProvider =
        DoubleCheck.provider(NewsContentModule_ProvideBaseViewFactory.create(builder.newsContentModule));
    this.provideContextProvider = builder.appComponent::provideContext;
    this.provideApiServiceProvider = builder.appComponent::provideApiService;
    this.provideSharePreferenceProvider = builder.appComponent::provideSharePreference;
    this.newsContentPresenterProvider =
        NewsContentPresenter_Factory.create(
            provideBaseViewProvider,
            provideContextProvider,
            provideApiServiceProvider,
            provideSharePreferenceProvider);
    this.newsContentFragmentMembersInjector =
        NewsContentFragment_MembersInjector.create(newsContentPresenterProvider);
  }

  @Override
  public void inject(NewsContentFragment newsContentFragment) {
    newsContentFragmentMembersInjector.injectMembers(newsContentFragment);
  }

  public static final class Builder {
    private NewsContentModule newsContentModule;
    private AppComponent appComponent;

    private Builder() {}

    public NewsContentComponent build() {
      if (newsContentModule == null) {
        throw new IllegalStateException(NewsContentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsContentComponent(this);
    }

    public Builder newsContentModule(NewsContentModule newsContentModule) {
      this.newsContentModule = Preconditions.checkNotNull(newsContentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
