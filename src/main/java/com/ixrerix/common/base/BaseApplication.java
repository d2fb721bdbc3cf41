package com.ixrerix.common.base;

import android.app.Application;

import com.ixrerix.common.util.Utils;

/**
 * Base of the app's Application: Utils is initialised first, since Config reads it when it loads.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
