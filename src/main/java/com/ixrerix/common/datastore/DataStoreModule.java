/*
 * Declares a Dagger binding that gives a PerferencesUtil built from the Context passed at
 * construction, marked Singleton for its component.
 */
package com.ixrerix.common.datastore;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DataStoreModule {
    private final Context mContext;

    public DataStoreModule(Context context) {
        this.mContext = context;
    }

    @Provides
    @Singleton
    PerferencesUtil provideSharePreference() {
        return PerferencesUtil.getinstance(mContext);
    }
}
