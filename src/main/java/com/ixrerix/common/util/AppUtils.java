package com.ixrerix.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;
import java.util.Locale;

public class AppUtils {


    /**
     * Get the version number of the app
     *
     * @param mContext The context of the application
     * @return returns the versionCode of the app
     */
    public static String getVcode(Context mContext) {

        // Returns an empty string if package info can't be read, so callers that parse this as an
        // int must allow for that.
        String versionCode = "";
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = String.valueOf(info.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Get the version name of the app
     *
     * @param mContext The context of the application
     * @return Returns the versionName value for the app
     */
    public static String getVName(Context mContext) {
        String versionName = "";
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            // String.valueOf turns a missing versionName into the text "null", not into a null
            // reference.
            versionName = String.valueOf(info.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Get the system language of the default locale, with "#" replaced by "_"
     */
    public static String getLang() {
        String lang = Locale.getDefault().toString();
        // Locale.toString() marks a script with "#", for example "zh_CN_#Hans", which becomes
        // "zh_CN__Hans".
        if (lang != null) {
            lang = lang.replaceAll("#", "_");
        }
        return lang;
    }

    /**
     * Get the country code of the default locale
     */
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Gets the screen width of the phone, in px pixels
     *
     * @return width
     */
    public static int getPhoneScreenWidth(Context context) {
        // -1 means the width could not be read.
        if (context == null) {
            return -1;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (display == null) {
            return -1;
        }
        return display.getWidth();
    }

    public static int getPhoneScreenHeight(Context context) {
        if (context == null) {
            return -1;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (display == null) {
            return -1;
        }
        return display.getHeight();
    }

    /**
     * Get the pixel density
     *
     * @param context The context
     * @return Pixel density
     */
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Find if the app has been installed on the phone
     *
     * @param pkgName The package name of the application
     * @return Whether it is installed or not
     */
    public static boolean isAppExist(Context context, String pkgName) {
        // Null or empty names return false without asking the package manager.
        if (pkgName == null || "".equals(pkgName)) {
            return false;
        }
        try {
            // With GET_UNINSTALLED_PACKAGES, a package that was uninstalled but kept its data
            // still counts as found.
            context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getSIMName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimOperatorName();
    }

    /**
     * Check if the phone is running the service
     *
     * @param context   The context
     * @param className The class name to check
     * @return Whether it is running or not
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // Integer.MAX_VALUE places no cap on the number of services listed.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : serviceList) {
            // className must be the fully qualified name and must not be null.
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the phone model.
     *
     * @return Phone model
     */
    public static String getModel() {
        // Returns Build.MODEL; the request headers send this value as the client device.
        return Build.MODEL;
    }

    /**
     * get the api version code
     */
    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * get the api version name
     */
    public static String getSDKVersionName() {
        // The user-visible release string, for example "9", not the API level.
        return Build.VERSION.RELEASE;
    }
}
