/*
 * Formats times as text, either with a DateFormat the caller gives or, for the current time, with
 * a fixed pattern in the default locale.
 */
package com.ixrerix.common.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss", which sorts in time order as text.
     */
    public static String getNowString() {
        // Builds a new SimpleDateFormat on each call because that class is not thread-safe to
        // share.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date());
    }
}
