// Stand-in for a LogUtil class of the Nordic BLE utilities that no served library holds: only the members this app calls.
package no.nordicsemi.android.ble.utils;

import android.util.Log;

/**
 * Verbose log lines of the Bluetooth scan.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
