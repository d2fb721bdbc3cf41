package com.ixrerix.common.datastore.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file, shared by everything that keeps settings or the login session.
 */
public class PerferencesUtil {
    private static final String NAME = "jkcyn_preferences";
    private final SharedPreferences preferences;

    private PerferencesUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The framework keeps one SharedPreferences per file, so every wrapper sees the same values.
     */
    public static PerferencesUtil getinstance(Context context) {
        return new PerferencesUtil(context);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
