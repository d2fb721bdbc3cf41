package com.ixrerix.healthy.yunnan.listener;

import android.view.View;

import com.ixrerix.common.Config;

/**
 * A click listener that drops clicks coming within Config.MIN_CLICK_DELAY_TIME of the last one it
 * passed on.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > Config.MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
