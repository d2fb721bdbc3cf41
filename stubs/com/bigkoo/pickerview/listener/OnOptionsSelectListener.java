// Stand-in for the Android-PickerView library (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * Called when the user submits, with the selected index of each column (only the first column
     * exists here, options2 and options3 are 0); v is the submit view.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
