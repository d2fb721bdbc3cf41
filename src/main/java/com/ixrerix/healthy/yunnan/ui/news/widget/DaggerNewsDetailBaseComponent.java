package com.ixrerix.healthy.yunnan.ui.news.widget;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewsDetailBaseComponent implements NewsDetailBaseComponent {
  private Provider<NewsDetailBaseContract.BaseView> provideBaseViewProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<PerferencesUtil> provideSharePreferenceProvider;
  private Provider<NewsDetailBasePresenter> newsDetailBasePresenterProvider;
  private MembersInjector<NewsDetailBaseActivity> newsDetailBaseActivityMembersInjector;

  private DaggerNewsDetailBaseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBaseViewProvider =
        DoubleCheck.provider(NewsDetailBaseModule_ProvideBaseViewFactory.create(builder.newsDetailBaseModule));
    this.provideContextProvider = builder.appComponent::provideContext;
    this.provideApiServiceProvider = builder.appComponent::provideApiService;
    this.provideSharePreferenceProvider = builder.appComponent::provideSharePreference;
    this.newsDetailBasePresenterProvider =
        NewsDetailBasePresenter_Factory.create(
            provideBaseViewProvider,
            provideContextProvider,
            provideApiServiceProvider,
            provideSharePreferenceProvider);
    this.newsDetailBaseActivityMembersInjector =
        NewsDetailBaseActivity_MembersInjector.create(newsDetailBasePresenterProvider);
  }

  @Override
  public void inject(NewsDetailBaseActivity newsDetailBaseActivity) {
    newsDetailBaseActivityMembersInjector.injectMembers(newsDetailBaseActivity);
  }

  public static final class Builder {
    private NewsDetailBaseModule newsDetailBaseModule;
    private AppComponent appComponent;

    private Builder() {}

    public NewsDetailBaseComponent build() {
      if (newsDetailBaseModule == null) {
        throw new IllegalStateException(NewsDetailBaseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsDetailBaseComponent(this);
    }

    public Builder newsDetailBaseModule(NewsDetailBaseModule newsDetailBaseModule) {
      this.newsDetailBaseModule = Preconditions.checkNotNull(newsDetailBaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
