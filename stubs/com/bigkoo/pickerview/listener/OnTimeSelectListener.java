// Stand-in for the Android-PickerView library (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * Called when the user submits; v is the submit view.
     */
    void onTimeSelect(Date date, View v);
}
