/*
 * Shows or hides the soft keyboard for a given EditText, using the InputMethodManager obtained
 * from the Context passed in.
 */
package com.ixrerix.common.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    public static void openKeybord(EditText et, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);  // 此方式为自动弹出键盘

    }

    /**
     * Hiding uses the EditText's window token, so the field must be attached to a window for this
     * to take effect; a null manager makes the call do nothing.
     */
    public static void closeKeybord(EditText et, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }
}
