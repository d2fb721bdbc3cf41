/*
 * Gives the app's screens one shared lifecycle. onCreate sets the subclass's layout and binds its
 * views. onStart registers with the default EventBus when the class chain declares a @Subscribe
 * method. onDestroy closes the loading dialog, unregisters and unbinds. A single ProgressDialog is
 * created on first use and reused by later calls.
 */
package com.ixrerix.healthy.yunnan.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.ixrerix.healthy.yunnan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: content from getLayoutResID(), ButterKnife bound, a loading dialog,
 * and EventBus registered for subclasses that subscribe.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * getClass() returns the runtime subclass, so each screen logs under its own name, for example
     * MainActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    private Unbinder unbinder;

    private ProgressDialog loadingDialog;

    protected abstract int getLayoutResID();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutResID());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered once the subclass's onCreate has set up what its handlers use; sticky events
        // are delivered right here.
        if (hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    static boolean hasSubscriber(Class<?> type) {
        // Walks from the class up through its superclasses and stops at the first class in an
        // android. package, so framework classes are never scanned. The scan repeats on every
        // onStart.
        for (Class<?> c = type; c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void startLoading(String msg, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancelable);
        // show() is skipped while the activity is finishing, because its window is going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void endLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The title goes into the layout's tv_title when it has one.
     */
    public void setTitle(String title) {
        // This method is an overload taking a String. Callers that pass a CharSequence or a
        // resource id reach Activity.setTitle instead and bypass tv_title.
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    public void setTitleVisibility(int visibility) {
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setVisibility(visibility);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the window still exists. EventBus and the bindings are
        // released before the framework's onDestroy runs.
        endLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
