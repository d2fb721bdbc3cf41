package com.ixrerix.healthy.yunnan.utils;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class Utils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Passports, Hong Kong/Macao/Taiwan passes and other documents: 5 to 20 letters and digits.
     */
    private static final Pattern OTHER_CARD = Pattern.compile("^[A-Za-z0-9]{5,20}$");

    public static boolean isMobilelValid(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    public static boolean isOtherCardValid(String cardNumber) {
        return !TextUtils.isEmpty(cardNumber) && OTHER_CARD.matcher(cardNumber).matches();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
