/*
 * Loads a fragment's data lazily. onActivityCreated and setUserVisibleHint both call lazyLoad,
 * which runs loadData only when the view is ready, the fragment is visible and nothing has loaded
 * yet. The class also keeps one loading dialog and registers with EventBus on start when the class
 * declares subscribers.
 */
package com.ixrerix.healthy.yunnan.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: loadData() runs once, the first time the fragment's view exists
 * while it is visible to the user (a ViewPager page loads when it is shown).
 */
public abstract class BaseAppFragment extends Fragment {

    private boolean isViewReady;

    private boolean isDataLoaded;

    private ProgressDialog loadingDialog;

    protected abstract void loadData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewReady = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager may call this before the view exists. isViewReady is then still false, so
        // the load waits for onActivityCreated.
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewReady && getUserVisibleHint() && !isDataLoaded) {
            // The flag is set before loadData runs, so a visibility change during loading cannot
            // start a second load.
            isDataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (BaseActivity.hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void startLoading(String msg, boolean cancelable) {
        // Returns without showing a dialog when the fragment has no activity to build one on.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
        }
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void endLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewReady = false;
        // Clearing both flags makes loadData run again once the view is created anew and visible.
        isDataLoaded = false;
    }

    @Override
    public void onDestroy() {
        endLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
