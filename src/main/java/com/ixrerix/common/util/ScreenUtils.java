/*
 * Returns the display width in pixels, read through the context set by Utils.init.
 */
package com.ixrerix.common.util;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
