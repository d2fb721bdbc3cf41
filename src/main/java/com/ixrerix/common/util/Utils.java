package com.ixrerix.common.util;

import android.content.Context;

import java.io.File;

/**
 * Holds the application context for code that has none of its own. init must run in
 * Application.onCreate, before Config is first touched.
 */
public class Utils {
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init has not run");
        }
        return context;
    }

    /**
     * The app's own storage folder: external files when there are any, else internal files.
     */
    public static String getPath() {
        File dir = getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = getContext().getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }
}
