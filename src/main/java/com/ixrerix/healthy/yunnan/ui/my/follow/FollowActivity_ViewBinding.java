package com.ixrerix.healthy.yunnan.ui.my.follow;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity_ViewBinding;

public class FollowActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FollowActivity target;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if an id is absent from the layout or bound to a different view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_load_data = Utils.findRequiredViewAsType(source, R.id.rl_load_data, "field 'rl_load_data'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    // Unbinding is allowed once. Later calls find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rl_load_data = null;
    target.toolbar = null;

    // Subclass fields are released before the base class releases its own.
    super.unbind();
  }
}
