/*
 * Connects LoginActivity to its layout: each view is found by id, cast to its field's type and
 * stored on the activity, and each clickable view gets a listener that calls the matching handler.
 * DebouncingOnClickListener drops repeated clicks that arrive in quick succession. Both the WeChat
 * and the QQ views call wx, which tells them apart by id. Every view with a listener is also kept
 * in its own field, so unbind can clear those fields, detach the listeners and finally call the
 * base class's unbind.
 */
package com.ixrerix.healthy.yunnan.ui.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  /**
   * This field and the eight after it each hold one view that was given a click listener; unbind
   * uses them to remove the listeners.
   */
  private View view2131297391;

  private View view2131296786;

  private View view2131296790;

  private View view2131297392;

  private View view2131297394;

  private View view2131297395;

  private View view2131297372;

  private View view2131296788;

  private View view2131296787;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base class binds its own fields first, before any LoginActivity field is set.
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing from the layout
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'login'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131297391 = view;
    // The listener captures target, so the activity stays reachable from the view until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login(v);
      }
    });
    // Views with no click handler are only looked up and assigned; no listener field is kept for
    // them.
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_login_phone_code_yzm = Utils.findRequiredViewAsType(source, R.id.et_login_phone_code_yzm, "field 'et_login_phone_code_yzm'", EditText.class);
    target.ll_login_psw = Utils.findRequiredViewAsType(source, R.id.ll_login_psw, "field 'll_login_psw'", LinearLayout.class);
    target.ll_login_yzm = Utils.findRequiredViewAsType(source, R.id.ll_login_yzm, "field 'll_login_yzm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_login_psw_tab, "field 'll_login_psw_tab' and method 'tabPsw'");
    target.ll_login_psw_tab = Utils.castView(view, R.id.ll_login_psw_tab, "field 'll_login_psw_tab'", LinearLayout.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabPsw(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_yzm_tab, "field 'll_login_yzm_tab' and method 'tabYZM'");
    target.ll_login_yzm_tab = Utils.castView(view, R.id.ll_login_yzm_tab, "field 'll_login_yzm_tab'", LinearLayout.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabYZM(v);
      }
    });
    target.view_login_psw_tab = Utils.findRequiredView(source, R.id.view_login_psw_tab, "field 'view_login_psw_tab'");
    target.view_login_yzm_tab = Utils.findRequiredView(source, R.id.view_login_yzm_tab, "field 'view_login_yzm_tab'");
    target.tv_login_yzm_tab = Utils.findRequiredViewAsType(source, R.id.tv_login_yzm_tab, "field 'tv_login_yzm_tab'", TextView.class);
    target.tv_login_psw_tab = Utils.findRequiredViewAsType(source, R.id.tv_login_psw_tab, "field 'tv_login_psw_tab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_phone_send_yzm, "field 'tv_login_phone_send_yzm' and method 'sendCode'");
    target.tv_login_phone_send_yzm = Utils.castView(view, R.id.tv_login_phone_send_yzm, "field 'tv_login_phone_send_yzm'", TextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendCode(v);
      }
    });
    // The two register views and the forgot-password view are bound only for clicks; the activity
    // has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_login_to_regist, "method 'goRegist'");
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goRegist(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_to_regist_yzm, "method 'goYZMRegist'");
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goYZMRegist(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pssword, "method 'goForgetPassword'");
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goForgetPassword(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_wx, "method 'wx'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wx(v);
      }
    });
    // Both the QQ and the WeChat view call wx; wx tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_login_qq, "method 'wx'");
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wx(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so after this point any
    // handler that reads them gets null.
    target.tv_login = null;
    target.et_login_phone = null;
    target.et_login_password = null;
    target.toolbar = null;
    target.et_login_phone_code_yzm = null;
    target.ll_login_psw = null;
    target.ll_login_yzm = null;
    target.ll_login_psw_tab = null;
    target.ll_login_yzm_tab = null;
    target.view_login_psw_tab = null;
    target.view_login_yzm_tab = null;
    target.tv_login_yzm_tab = null;
    target.tv_login_psw_tab = null;
    target.tv_login_phone_send_yzm = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // listener's captured target.
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;

    // The base class is unbound last, mirroring the constructor, where super was called first.
    super.unbind();
  }
}
