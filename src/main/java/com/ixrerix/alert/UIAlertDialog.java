/*
 * Builds a white alert panel in code from values gathered by chained setters. create() turns them
 * into a vertical LinearLayout used as the content of a plain Dialog. The title and message are
 * added only when non-empty. The button row is added only when at least one button label is set,
 * with a line above it and a line between the two buttons when both exist. Each button dismisses
 * the dialog before calling its listener with the matching DialogInterface button constant. The
 * int overloads resolve their text through the builder's Context and then use the CharSequence
 * setters.
 */
package com.ixrerix.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An iOS-style alert: title, message and up to two buttons side by side, parted by thin lines.
 */
public class UIAlertDialog {

    /**
     * Light grey shared by the horizontal line above the buttons and the vertical line between
     * them.
     */
    private static final int DIVIDER_COLOR = 0xFFDDDDDD;
    /**
     * Opaque ARGB colour for both button labels.
     */
    private static final int BUTTON_COLOR = 0xFF007AFF;

    public static class DividerIOSBuilder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Defaults to true, so the back key dismisses the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;

        public DividerIOSBuilder(Context context) {
            this.context = context;
        }

        public DividerIOSBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves the resource first and goes through the CharSequence setter, so both overloads
         * leave the same state; the other int overloads work the same way.
         */
        public DividerIOSBuilder setTitle(int titleRes) {
            return setTitle(context.getText(titleRes));
        }

        public DividerIOSBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public DividerIOSBuilder setMessage(int messageRes) {
            return setMessage(context.getText(messageRes));
        }

        /**
         * A null text hides the button even if a listener is given. A null listener still shows
         * the button, which then only dismisses.
         */
        public DividerIOSBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public DividerIOSBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textRes), listener);
        }

        public DividerIOSBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DividerIOSBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textRes), listener);
        }

        public DividerIOSBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Makes a new Dialog and view tree on every call, so one builder can produce several
         * separate dialogs from the same settings.
         */
        public Dialog create() {
            Dialog dialog = new Dialog(context);
            // Must come before setContentView, since the framework rejects window features
            // requested after content has been added.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            // 16dp rounded to pixels, e.g. 48px at density 3.0, because 16 * 3 + 0.5 = 48.5
            // truncates to 48.
            int pad = dp(16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // isEmpty treats null and "" alike, so an empty title adds no view and no top padding.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = text(title, 17, Color.BLACK);
                titleView.setPadding(pad, pad, pad, 0);
                root.addView(titleView);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = text(message, 14, 0xFF333333);
                // Half padding on top keeps the message close to the title; full padding below
                // separates it from the line over the buttons.
                messageView.setPadding(pad, pad / 2, pad, pad);
                root.addView(messageView);
            }
            // Uses null checks rather than isEmpty, so an empty-string label still yields a blank,
            // tappable button.
            if (positiveText != null || negativeText != null) {
                root.addView(divider(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                // A new LinearLayout is horizontal by default, so the buttons sit side by side
                // with the negative one on the left.
                LinearLayout buttons = new LinearLayout(context);
                if (negativeText != null) {
                    buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE));
                }
                if (negativeText != null && positiveText != null) {
                    buttons.addView(divider(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (positiveText != null) {
                    buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE));
                }
                root.addView(buttons);
            }
            dialog.setContentView(root);
            // The transparent window background leaves the white root as the only visible panel;
            // getWindow may return null, hence the check.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }

        private TextView text(CharSequence value, int sp, int color) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            return view;
        }

        /**
         * Zero width with weight 1 makes the buttons split the width left after the 1px line
         * equally.
         */
        private View button(final Dialog dialog, CharSequence value, final DialogInterface.OnClickListener listener, final int which) {
            TextView button = text(value, 16, BUTTON_COLOR);
            button.setPadding(0, dp(12), 0, dp(12));
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Dismiss runs first, so the listener always sees a dismissed dialog; which is
            // BUTTON_NEGATIVE (-2) or BUTTON_POSITIVE (-1).
            button.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
            return button;
        }

        /**
         * Sizes are raw pixels or LayoutParams constants; callers pass 1 for a line one pixel
         * thick at any density.
         */
        private View divider(int width, int height) {
            View line = new View(context);
            line.setBackgroundColor(DIVIDER_COLOR);
            line.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            return line;
        }

        /**
         * Adds 0.5 before truncating to round to the nearest pixel, e.g. 12dp at density 2.75
         * gives 33.5, stored as 33.
         */
        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
