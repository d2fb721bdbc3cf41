package com.ixrerix.healthy.yunnan.ui.news.search;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewsSearchComponent implements NewsSearchComponent {
  private Provider<NewsSearchContract.BaseView> provideBaseViewProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<PerferencesUtil> provideSharePreferenceProvider;
  private Provider<NewsSearchPresenter> newsSearchPresenterProvider;
  private MembersInjector<NewsSearchActivity> newsSearchActivityMembersInjector;

  private DaggerNewsSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBaseViewProvider =
        DoubleCheck.provider(NewsSearchModule_ProvideBaseViewFactory.create(builder.newsSearchModule));
    this.provideContextProvider = builder.appComponent::provideContext;
    this.provideApiServiceProvider = builder.appComponent::provideApiService;
    this.provideSharePreferenceProvider = builder.appComponent::provideSharePreference;
    this.newsSearchPresenterProvider =
        NewsSearchPresenter_Factory.create(
            provideBaseViewProvider,
            provideContextProvider,
            provideApiServiceProvider,
            provideSharePreferenceProvider);
    this.newsSearchActivityMembersInjector =
        NewsSearchActivity_MembersInjector.create(newsSearchPresenterProvider);
  }

  @Override
  public void inject(NewsSearchActivity newsSearchActivity) {
    newsSearchActivityMembersInjector.injectMembers(newsSearchActivity);
  }

  public static final class Builder {
    private NewsSearchModule newsSearchModule;
    private AppComponent appComponent;

    private Builder() {}

    public NewsSearchComponent build() {
      if (newsSearchModule == null) {
        throw new IllegalStateException(NewsSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsSearchComponent(this);
    }

    public Builder newsSearchModule(NewsSearchModule newsSearchModule) {
      this.newsSearchModule = Preconditions.checkNotNull(newsSearchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
