/*
 * Looks up the toolbar and the two text views of MyMsgNoticeContentActivity in a root view,
 * assigns them to the activity's fields, and clears those fields again on unbind. The one-argument
 * constructor uses the window's decor view as that root. Each lookup throws if its id is missing
 * or the view has the wrong type.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.notice.content;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity_ViewBinding;

public class MyMsgNoticeContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMsgNoticeContentActivity target;

  @UiThread
  public MyMsgNoticeContentActivity_ViewBinding(MyMsgNoticeContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgNoticeContentActivity_ViewBinding(MyMsgNoticeContentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_my_msg_title = Utils.findRequiredViewAsType(source, R.id.tv_my_msg_title, "field 'tv_my_msg_title'", TextView.class);
    target.tv_my_msg_des = Utils.findRequiredViewAsType(source, R.id.tv_my_msg_des, "field 'tv_my_msg_des'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMsgNoticeContentActivity target = this.target;
    // A second unbind call throws, because the first call set target to null. Clearing the fields
    // lets the activity drop its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_my_msg_title = null;
    target.tv_my_msg_des = null;

    // This class clears its own fields first, then the base class clears the bindings it holds.
    super.unbind();
  }
}
