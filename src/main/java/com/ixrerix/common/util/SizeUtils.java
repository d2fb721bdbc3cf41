/*
 * Converts dp to pixels rounded to nearest: 10dp at density 1.5 gives 15.5, stored as 15.
 */
package com.ixrerix.common.util;

public class SizeUtils {

    public static int dp2px(float dpValue) {
        float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
