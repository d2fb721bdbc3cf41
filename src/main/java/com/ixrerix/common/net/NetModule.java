/*
 * Builds the networking stack as Dagger singletons: an OkHttpClient with a 10 MiB disk cache and
 * HeaderInterceptor, a Retrofit on it with testUrl as base plus fastjson conversion and RxJava2
 * calls, and ApiService created from that Retrofit. The cache folder comes from Utils, so
 * Utils.init must have run before the client is first provided.
 */
package com.ixrerix.common.net;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.ixrerix.common.util.Utils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module
public class NetModule {
    /**
     * The API server; the system property "yunnan.api.url" points it elsewhere. Ends in "/".
     */
    public static String testUrl = System.getProperty("yunnan.api.url", "http://127.0.0.1:8080/");
    /**
     * Takes testUrl's value at class load, so a later change to testUrl does not move wxHost.
     */
    public static String wxHost = System.getProperty("yunnan.wx.url", testUrl);

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    public NetModule() {
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // HeaderInterceptor changes host and port, so it must be an application interceptor; the
        // cache serves its forced-cache requests while offline.
        return new OkHttpClient.Builder()
                .cache(new Cache(new File(Utils.getContext().getCacheDir(), "http"), CACHE_SIZE))
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(testUrl)
                .client(okHttpClient)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
