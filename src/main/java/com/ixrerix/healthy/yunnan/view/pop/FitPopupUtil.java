/*
 * Builds a popup four fifths of the screen wide that holds a list of reasons and a commit button.
 * Tapping a row flips that reason's isSelect flag on the shared reason objects and redraws the
 * row. Commit dismisses the popup and passes the keys of the selected reasons to the listener set
 * through setOnClickListener. showPopup measures the content first to decide whether it fits below
 * the anchor or must open above it.
 */
package com.ixrerix.healthy.yunnan.view.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrerix.common.bean.NoInterestReason;
import com.ixrerix.common.util.ScreenUtils;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.adapter.FitPopupAdapter;

import java.util.List;

/**
 * The "not interested" popup: the reasons to pick from (a tap selects or unselects one) and a
 * button that hands the picked reasons on and closes the popup. It opens below its anchor, or
 * above it when there is no room below.
 */
public class FitPopupUtil {

    public interface OnCommitClickListener {
        /** reason: the picked reasons' keys joined with "," (empty when none is picked). */
        void onClick(String reason);
    }

    private final Activity activity;
    private final List<NoInterestReason> reasons;
    private final PopupWindow popupWindow;
    private OnCommitClickListener onCommitClickListener;

    public FitPopupUtil(Activity activity, List<NoInterestReason> reasons) {
        this.activity = activity;
        this.reasons = reasons;
        View view = activity.getLayoutInflater().inflate(R.layout.layout_fit_popup, null);
        popupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth() * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here a transparent one, is set along with outside touch so that a
        // tap outside the popup closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        RecyclerView rvReason = view.findViewById(R.id.rv_reason);
        rvReason.setLayoutManager(new LinearLayoutManager(activity));
        FitPopupAdapter adapter = new FitPopupAdapter(reasons);
        adapter.setOnItemClickListener((a, v, position) -> {
            NoInterestReason reason = reasons.get(position);
            // A null flag counts as unselected, so the first tap on a row selects it.
            reason.isSelect = reason.isSelect == null || !reason.isSelect;
            a.notifyItemChanged(position);
        });
        rvReason.setAdapter(adapter);
        TextView tvCommit = view.findViewById(R.id.tv_popup_commit);
        tvCommit.setOnClickListener(v -> {
            // The popup is dismissed before the listener runs, whether or not a listener is set.
            popupWindow.dismiss();
            if (onCommitClickListener != null) {
                onCommitClickListener.onClick(selectedKeys());
            }
        });
    }

    public void setOnClickListener(OnCommitClickListener listener) {
        this.onCommitClickListener = listener;
    }

    public void showPopup(View anchor) {
        View content = popupWindow.getContentView();
        // Measures the content at the popup's exact width with unbounded height, so
        // getMeasuredHeight gives the full height the list needs before the window is shown.
        content.measure(View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Centres the popup horizontally: on a 1080 px screen the popup is 864 px wide and x is
        // 108.
        int x = (ScreenUtils.getScreenWidth() - popupWindow.getWidth()) / 2;
        // Example: the anchor's top is at 1500, the anchor is 100 high and the content is 400 high
        // on a 1920 px screen. Since 2000 > 1920, the popup opens with its top at 1100, just above
        // the anchor.
        if (location[1] + anchor.getHeight() + content.getMeasuredHeight() > screenHeight) {
            popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, x,
                    location[1] - content.getMeasuredHeight());
        } else {
            popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, x,
                    location[1] + anchor.getHeight());
        }
    }

    private String selectedKeys() {
        StringBuilder keys = new StringBuilder();
        for (NoInterestReason reason : reasons) {
            if (reason.isSelect != null && reason.isSelect) {
                // The comma goes before every key except the first, so the picked keys k1 and k2
                // give k1,k2.
                keys.append(keys.length() > 0 ? "," : "").append(reason.reasonKey);
            }
        }
        return keys.toString();
    }
}
