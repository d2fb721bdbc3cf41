/*
 * Builds and serves the app-wide object graph described by AppComponent. A Builder collects the
 * three modules, build() checks them and hands itself to the private constructor, and initialize()
 * turns each module method into a Provider field wrapped in DoubleCheck, so the first get()
 * creates the object and later calls return that same instance. Retrofit's provider takes the
 * OkHttp provider, and ApiService's provider takes Retrofit's, so asking for ApiService first
 * builds the client, then Retrofit, then the service. The interface methods simply delegate to
 * these providers.
 */
package com.ixrerix.common;

import android.content.Context;

import com.ixrerix.common.datastore.DataStoreModule;
import com.ixrerix.common.datastore.DataStoreModule_ProvideSharePreferenceFactory;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.NetModule;
import com.ixrerix.common.net.NetModule_ProvideApiServiceFactory;
import com.ixrerix.common.net.NetModule_ProvideOkHttpClientFactory;
import com.ixrerix.common.net.NetModule_ProvideRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;
  private Provider<PerferencesUtil> provideSharePreferenceProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<Retrofit> provideRetrofitProvider;
  private Provider<ApiService> provideApiServiceProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideSharePreferenceProvider =
        DoubleCheck.provider(
            DataStoreModule_ProvideSharePreferenceFactory.create(builder.dataStoreModule));
    // Created before the Retrofit provider because that one receives this field; swapping the
    // assignments would hand it a null provider.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(builder.netModule, provideOkHttpClientProvider));
    // Depends on the Retrofit provider, which in turn reuses the single memoised OkHttpClient, so
    // all three share one client.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideApiServiceFactory.create(builder.netModule, provideRetrofitProvider));
  }

  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  @Override
  public PerferencesUtil provideSharePreference() {
    return provideSharePreferenceProvider.get();
  }

  @Override
  public OkHttpClient provideOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit provideRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public ApiService provideApiService() {
    return provideApiServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;
    private DataStoreModule dataStoreModule;
    private NetModule netModule;

    private Builder() {}

    /**
     * AppModule and DataStoreModule are required and throw IllegalStateException when absent;
     * NetModule is optional because a default one is created here.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataStoreModule == null) {
        throw new IllegalStateException(DataStoreModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects null right away, so a module can't be cleared by passing null.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      this.dataStoreModule = Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
