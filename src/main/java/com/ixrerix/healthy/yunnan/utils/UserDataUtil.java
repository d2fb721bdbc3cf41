package com.ixrerix.healthy.yunnan.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UserDataUtil {

    /**
     * A count for display: below ten thousand as it is, above as "1.2万" (isChinese) or "12.3k".
     */
    public static String toBigNumberString(boolean isChinese, long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        if (isChinese) {
            return new BigDecimal(number).divide(new BigDecimal(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
        }
        return new BigDecimal(number).divide(new BigDecimal(1000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "k";
    }
}
