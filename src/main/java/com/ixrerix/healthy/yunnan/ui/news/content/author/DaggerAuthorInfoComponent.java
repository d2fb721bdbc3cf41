package com.ixrerix.healthy.yunnan.ui.news.content.author;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthorInfoComponent implements AuthorInfoComponent {
  private Provider<AuthorInfoContract.BaseView> provideBaseViewProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<PerferencesUtil> provideSharePreferenceProvider;
  private Provider<AuthorInfoPresenter> authorInfoPresenterProvider;
  private MembersInjector<AuthorInfoActivity> authorInfoActivityMembersInjector;

  private DaggerAuthorInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideBaseViewProvider =
        DoubleCheck.provider(AuthorInfoModule_ProvideBaseViewFactory.create(builder.authorInfoModule));
    this.provideContextProvider = builder.appComponent::provideContext;
    this.provideApiServiceProvider = builder.appComponent::provideApiService;
    this.provideSharePreferenceProvider = builder.appComponent::provideSharePreference;
    this.authorInfoPresenterProvider =
        AuthorInfoPresenter_Factory.create(
            provideBaseViewProvider,
            provideContextProvider,
            provideApiServiceProvider,
            provideSharePreferenceProvider);
    this.authorInfoActivityMembersInjector =
        AuthorInfoActivity_MembersInjector.create(authorInfoPresenterProvider);
  }

  @Override
  public void inject(AuthorInfoActivity authorInfoActivity) {
    authorInfoActivityMembersInjector.injectMembers(authorInfoActivity);
  }

  public static final class Builder {
    private AuthorInfoModule authorInfoModule;
    private AppComponent appComponent;

    private Builder() {}

    public AuthorInfoComponent build() {
      if (authorInfoModule == null) {
        throw new IllegalStateException(AuthorInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthorInfoComponent(this);
    }

    public Builder authorInfoModule(AuthorInfoModule authorInfoModule) {
      this.authorInfoModule = Preconditions.checkNotNull(authorInfoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
