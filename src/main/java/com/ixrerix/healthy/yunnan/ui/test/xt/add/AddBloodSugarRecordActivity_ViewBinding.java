/*
 * Connects the activity's layout to its fields and click handlers. The constructor looks up each
 * required view by id and stores it on the activity. For the five clickable views it also keeps a
 * private reference and installs a debouncing listener that calls the matching activity method.
 * unbind reverses all of this and can succeed only once per binding.
 */
package com.ixrerix.healthy.yunnan.ui.test.xt.add;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity_ViewBinding;

public class AddBloodSugarRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddBloodSugarRecordActivity target;

  private View rlClsjView;

  private View rlClrqView;

  private View rlQywzView;

  private View llNddwView;

  private View tvAddRecordView;

  @UiThread
  public AddBloodSugarRecordActivity_ViewBinding(AddBloodSugarRecordActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBloodSugarRecordActivity_ViewBinding(final AddBloodSugarRecordActivity target,
      View source) {
    // The base binding runs first on the same source view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so removing
    // any of these ids from the layout fails at bind time.
    target.et_add_bsr_nd = Utils.findRequiredViewAsType(source, R.id.et_add_bsr_nd, "field 'et_add_bsr_nd'", EditText.class);
    // Clickable views are kept in a private field as well, so unbind can remove their listener
    // later.
    view = Utils.findRequiredView(source, R.id.rl_add_bsr_clsj, "field 'rl_add_bsr_clsj' and method 'addCLSJ'");
    target.rl_add_bsr_clsj = Utils.castView(view, R.id.rl_add_bsr_clsj, "field 'rl_add_bsr_clsj'", RelativeLayout.class);
    rlClsjView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCLSJ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_bsr_clrq, "field 'rl_add_bsr_clrq' and method 'addCLRQ'");
    target.rl_add_bsr_clrq = Utils.castView(view, R.id.rl_add_bsr_clrq, "field 'rl_add_bsr_clrq'", RelativeLayout.class);
    rlClrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCLRQ(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_bsr_qywz, "field 'rl_add_bsr_qywz' and method 'addQYWZ'");
    target.rl_add_bsr_qywz = Utils.castView(view, R.id.rl_add_bsr_qywz, "field 'rl_add_bsr_qywz'", RelativeLayout.class);
    rlQywzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addQYWZ(p0);
      }
    });
    target.tv_add_bsr_clrq = Utils.findRequiredViewAsType(source, R.id.tv_add_bsr_clrq, "field 'tv_add_bsr_clrq'", TextView.class);
    target.tv_add_bsr_clsj = Utils.findRequiredViewAsType(source, R.id.tv_add_bsr_clsj, "field 'tv_add_bsr_clsj'", TextView.class);
    target.tv_add_bsr_qywz = Utils.findRequiredViewAsType(source, R.id.tv_add_bsr_qywz, "field 'tv_add_bsr_qywz'", TextView.class);
    target.iv_add_bsr_qywz = Utils.findRequiredViewAsType(source, R.id.iv_add_bsr_qywz, "field 'iv_add_bsr_qywz'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_add_bsr_nddw, "field 'll_add_bsr_nddw' and method 'selectND'");
    target.ll_add_bsr_nddw = Utils.castView(view, R.id.ll_add_bsr_nddw, "field 'll_add_bsr_nddw'", LinearLayout.class);
    llNddwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectND(p0);
      }
    });
    target.rl_add_bsr_nd = Utils.findRequiredViewAsType(source, R.id.rl_add_bsr_nd, "field 'rl_add_bsr_nd'", RelativeLayout.class);
    target.iv_add_bsr_nddw = Utils.findRequiredViewAsType(source, R.id.iv_add_bsr_nddw, "field 'iv_add_bsr_nddw'", ImageView.class);
    target.tv_add_bsr_nddw = Utils.findRequiredViewAsType(source, R.id.tv_add_bsr_nddw, "field 'tv_add_bsr_nddw'", TextView.class);
    // The submit button gets no field, only a listener that calls addRecord.
    view = Utils.findRequiredView(source, R.id.tv_add_bsr, "method 'addRecord'");
    tvAddRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRecord(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBloodSugarRecordActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views after unbind.
    target.et_add_bsr_nd = null;
    target.rl_add_bsr_clsj = null;
    target.rl_add_bsr_clrq = null;
    target.rl_add_bsr_qywz = null;
    target.tv_add_bsr_clrq = null;
    target.tv_add_bsr_clsj = null;
    target.tv_add_bsr_qywz = null;
    target.iv_add_bsr_qywz = null;
    target.toolbar = null;
    target.ll_add_bsr_nddw = null;
    target.rl_add_bsr_nd = null;
    target.iv_add_bsr_nddw = null;
    target.tv_add_bsr_nddw = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    rlClsjView.setOnClickListener(null);
    rlClsjView = null;
    rlClrqView.setOnClickListener(null);
    rlClrqView = null;
    rlQywzView.setOnClickListener(null);
    rlQywzView = null;
    llNddwView.setOnClickListener(null);
    llNddwView = null;
    tvAddRecordView.setOnClickListener(null);
    tvAddRecordView = null;

    // The base binding is cleared last, after this class's own bindings.
    super.unbind();
  }
}
