// Stand-in for the Android-PickerView library (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    /**
     * Called each time the user turns a wheel, with the time the wheels now show.
     */
    void onTimeSelectChanged(Date date);
}
