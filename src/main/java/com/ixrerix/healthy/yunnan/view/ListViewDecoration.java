/*
 * Reserves a strip below each row in getItemOffsets and paints it in onDraw in the default_line
 * colour. The strip spans the list's width minus its left and right padding.
 */
package com.ixrerix.healthy.yunnan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrerix.common.util.SizeUtils;
import com.ixrerix.healthy.yunnan.R;

/**
 * A thin line under every row of a vertical list.
 */
public class ListViewDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    private int height;

    public ListViewDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.default_line));
        // Converts 1 dp to pixels. The same height sets both the reserved gap and the drawn
        // rectangle, so the two always match.
        height = SizeUtils.dp2px(1f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently attached are drawn, so the lines move with the rows as they
        // scroll.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}
