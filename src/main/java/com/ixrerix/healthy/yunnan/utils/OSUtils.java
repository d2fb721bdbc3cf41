package com.ixrerix.healthy.yunnan.utils;

import android.os.Build;

public class OSUtils {

    /**
     * Huawei's EMUI, whose BLE scanner reports results in batches.
     */
    public static boolean isEMUI() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
