/*
 * Extends the library's standard player with a translucent title bar pinned to its bottom. init
 * builds the bar and setUp fills it with the data source's title. onStatePreparing hides the bar
 * if it was showing and records that in a flag. onStateNormal shows the bar again only when that
 * flag is set, so a bar hidden by other code stays hidden.
 */
package com.ixrerix.healthy.yunnan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

/**
 * The standard player with a title bar along its bottom (llBottomTitle holding bottomTitle,
 * which shows the video's title). The bar hides while a video plays and comes back when the
 * player returns to its normal state.
 */
public class JZVideoPlayerStandard extends JzvdStd {

    public LinearLayout llBottomTitle;
    public TextView bottomTitle;
    /**
     * True only between the hide in onStatePreparing and the show in onStateNormal.
     */
    private boolean bottomTitleHiddenForPlay;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Converts 10 dp to pixels: at density 3 the padding is 30 px.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        llBottomTitle = new LinearLayout(context);
        // Half-transparent black, so the video stays visible behind the white title text.
        llBottomTitle.setBackgroundColor(0x80000000);
        llBottomTitle.setPadding(padding, padding, padding, padding);
        bottomTitle = new TextView(context);
        bottomTitle.setTextColor(0xFFFFFFFF);
        bottomTitle.setTextSize(15);
        bottomTitle.setSingleLine(true);
        llBottomTitle.addView(bottomTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Bottom gravity in these layout params pins the bar to the player's lower edge.
        addView(llBottomTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        bottomTitle.setText(jzDataSource.title);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (llBottomTitle.getVisibility() == VISIBLE) {
            llBottomTitle.setVisibility(GONE);
            bottomTitleHiddenForPlay = true;
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // Without the flag, a bar that was already hidden before playback would be forced visible
        // here.
        if (bottomTitleHiddenForPlay) {
            llBottomTitle.setVisibility(VISIBLE);
            bottomTitleHiddenForPlay = false;
        }
    }
}
