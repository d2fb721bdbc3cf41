package com.ixrerix.healthy.yunnan.view.stateview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixrerix.healthy.yunnan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Switches a container between its own content and a loading, empty, retry or "please log in"
 * page. The page is shown in this view, added as the container's last child, while the
 * container's other children are hidden; showContent() brings them back.
 */
public class StateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public interface OnNoLoginClickListener {
        void onNoLoginClick();
    }

    private final ViewGroup parent;
    /** The children this view hid, with the visibility each had. */
    private final Map<View, Integer> hidden = new HashMap<>();
    private OnRetryClickListener onRetryClickListener;
    private OnNoLoginClickListener onNoLoginClickListener;

    private StateView(Context context, ViewGroup parent) {
        super(context);
        this.parent = parent;
        setVisibility(GONE);
    }

    /**
     * Adds a state view to the container, which keeps showing its content until a state is
     * shown.
     */
    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext(), parent);
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.onRetryClickListener = listener;
    }

    public void setOnNoLoginClickListener(OnNoLoginClickListener listener) {
        this.onNoLoginClickListener = listener;
    }

    public View showLoading() {
        return show(R.layout.layout_state_loading);
    }

    /**
     * The empty page holds iv_no_data and tv_view_no_data, which callers may change; it is made
     * anew on every call.
     */
    public View showEmpty() {
        return show(R.layout.layout_state_empty);
    }

    public View showRetry() {
        View view = show(R.layout.layout_state_retry);
        view.setOnClickListener(v -> {
            if (onRetryClickListener != null) {
                onRetryClickListener.onRetryClick();
            }
        });
        return view;
    }

    public View showNoLogin() {
        View view = show(R.layout.layout_state_no_login);
        view.findViewById(R.id.tv_state_login).setOnClickListener(v -> {
            if (onNoLoginClickListener != null) {
                onNoLoginClickListener.onNoLoginClick();
            }
        });
        return view;
    }

    /**
     * Hides the state page and shows the container's children again.
     */
    public void showContent() {
        removeAllViews();
        setVisibility(GONE);
        for (Map.Entry<View, Integer> entry : hidden.entrySet()) {
            // A child that the screen showed or hid itself meanwhile keeps that.
            if (entry.getKey().getVisibility() == GONE) {
                entry.getKey().setVisibility(entry.getValue());
            }
        }
        hidden.clear();
    }

    private View show(@LayoutRes int layoutResId) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != this && child.getVisibility() != GONE) {
                hidden.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        addView(view);
        setVisibility(VISIBLE);
        return view;
    }
}
