package com.ixrerix.healthy.yunnan.listener;

import android.view.View;

/**
 * A tap on a row of a plain RecyclerView adapter: the row's view and its position.
 */
public interface OnRecyclerviewItemClickListener {

    void onItemClickListener(View view, int position);
}
