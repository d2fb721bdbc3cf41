// Stand-in for the CheckVersionLib library (not served by Maven Central): only the members this app calls.
package com.allenliu.versionchecklib.v2.callback;

import android.support.annotation.Nullable;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Answer of the version request, called on the main thread.
 */
public interface RequestVersionListener {

    /**
     * @param result the response body
     * @return the data of the version dialog, or null when there is no update (no dialog is shown)
     */
    @Nullable
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
