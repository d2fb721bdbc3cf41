/*
 * Dagger module that supplies the Context binding from the BaseApplication given to its
 * constructor.
 */
package com.ixrerix.common;

import android.content.Context;

import com.ixrerix.common.base.BaseApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private final BaseApplication mContext;

    public AppModule(BaseApplication context) {
        this.mContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // Bound at singleton scope, so every injection site receives this one application context.
        return mContext.getApplicationContext();
    }
}
