package com.ixrerix.healthy.yunnan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixrerix.healthy.yunnan.R;

/**
 * Tip shown over a news list; its one tip says that the user follows nobody yet.
 */
public class LoadFailedView extends LinearLayout {

    public LoadFailedView(Context context) {
        this(context, null);
    }

    public LoadFailedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_load_failed_view, this, true);
    }

    /**
     * Shows or hides the "you follow nobody" tip; showing it also shows this view.
     */
    public void setNoGZVisibility(int visibility) {
        findViewById(R.id.ll_no_gz).setVisibility(visibility);
        if (visibility == VISIBLE) {
            setVisibility(VISIBLE);
        }
    }
}
