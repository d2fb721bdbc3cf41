/*
 * Dagger component joining AppModule, DataStoreModule and NetModule at singleton scope, exposing
 * the shared Context, PerferencesUtil, OkHttpClient, Retrofit and ApiService to any code holding
 * the built component.
 */
package com.ixrerix.common;

import android.content.Context;

import com.ixrerix.common.datastore.DataStoreModule;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.common.net.NetModule;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class, DataStoreModule.class, NetModule.class})
public interface AppComponent {
    Context provideContext();

    PerferencesUtil provideSharePreference();

    OkHttpClient provideOkHttpClient();

    Retrofit provideRetrofit();

    ApiService provideApiService();
}
