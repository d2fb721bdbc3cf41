/*
 * Binds NewsContentFragment's four view fields by id from the inflated view and clears them again
 * on unbind. The constructor needs the inflated source view and runs on the UI thread. After
 * unbind the fields are null until binding happens again.
 */
package com.ixrerix.healthy.yunnan.ui.news.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.view.LoadFailedView;

public class NewsContentFragment_ViewBinding implements Unbinder {
  private NewsContentFragment target;

  @UiThread
  public NewsContentFragment_ViewBinding(NewsContentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into the error message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.mTipView, "field 'mTipView'", LoadFailedView.class);
    target.mFragmentContent = Utils.findRequiredViewAsType(source, R.id.mFragmentContent, "field 'mFragmentContent'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NewsContentFragment target = this.target;
    // A second unbind throws. Clearing target first makes each binding single-use, and the nulled
    // fields are why finshRefresh checks mRefreshLayout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mTipView = null;
    target.mFragmentContent = null;
  }
}
