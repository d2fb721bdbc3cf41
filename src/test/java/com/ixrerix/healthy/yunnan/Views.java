package com.ixrerix.healthy.yunnan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Taps on views found by what they show, for screens and dialogs built in code.
 */
public final class Views {

    private Views() {
    }

    /** Clicks the first TextView under root showing exactly this text; false if there is none. */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
