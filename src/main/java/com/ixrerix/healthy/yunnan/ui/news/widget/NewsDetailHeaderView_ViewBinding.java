/*
 * Looks up each child view of a NewsDetailHeaderView by resource id and stores it in the header's
 * matching field. unbind later clears those fields again. The binding keeps the header in its own
 * field between the two steps. A second unbind call is refused with an exception rather than
 * ignored.
 */
package com.ixrerix.healthy.yunnan.ui.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrerix.healthy.yunnan.R;

/**
 * Serves one bind and unbind cycle for one header view, through ButterKnife's Unbinder contract.
 */
public class NewsDetailHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null here as proof that the
   * bindings were already cleared.
   */
  private NewsDetailHeaderView target;

  @UiThread
  public NewsDetailHeaderView_ViewBinding(NewsDetailHeaderView target) {
    // Uses the header itself as the search root, so every id below must resolve inside the
    // header's own view hierarchy.
    this(target, target);
  }

  @UiThread
  public NewsDetailHeaderView_ViewBinding(NewsDetailHeaderView target, View source) {
    this.target = target;

    // Every lookup is required. ButterKnife's Utils throws IllegalStateException, quoting the
    // field description, if the id is absent or the view has another type. A layout missing any of
    // these ids therefore fails while the binding is built rather than leaving a null field.
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
    // The field ll_news_detail receives the view with id ll_news_detail_top; field and id names
    // differ here, so renaming either side must keep this pairing.
    target.ll_news_detail = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_top, "field 'll_news_detail'", LinearLayout.class);
    target.tv_news_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_title, "field 'tv_news_detail_title'", TextView.class);
    target.tv_news_detail_author_title = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_author_title, "field 'tv_news_detail_author_title'", TextView.class);
    target.tv_news_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_time, "field 'tv_news_detail_time'", TextView.class);
    target.iv_news_title_icon = Utils.findRequiredViewAsType(source, R.id.iv_news_title_icon, "field 'iv_news_title_icon'", ImageView.class);
    target.iv_news_detail_dz = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_dz, "field 'iv_news_detail_dz'", ImageView.class);
    target.ll_news_detail_bottom = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_bottom, "field 'll_news_detail_bottom'", LinearLayout.class);
    target.rl_news_detail_dz = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_dz, "field 'rl_news_detail_dz'", RelativeLayout.class);
    target.tv_news_detail_dz = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_dz, "field 'tv_news_detail_dz'", TextView.class);
    target.tv_news_detail_dz_tip = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_dz_tip, "field 'tv_news_detail_dz_tip'", TextView.class);
    target.tv_news_detail_follow = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_follow, "field 'tv_news_detail_follow'", TextView.class);
    target.rl_news_detail_gz = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_gz, "field 'rl_news_detail_gz'", RelativeLayout.class);
    // The video views go through the same required check as the article views, so the header
    // layout has to contain both sets of ids.
    target.tv_news_detail_video_title = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_video_title, "field 'tv_news_detail_video_title'", TextView.class);
    target.ll_news_detail_video_top = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_video_top, "field 'll_news_detail_video_top'", LinearLayout.class);
    target.ll_news_detail_video_dz = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_video_dz, "field 'll_news_detail_video_dz'", LinearLayout.class);
    target.iv_news_detail_video_dz = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_video_dz, "field 'iv_news_detail_video_dz'", ImageView.class);
    target.tv_news_detail_video_dz = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_video_dz, "field 'tv_news_detail_video_dz'", TextView.class);
    target.iv_news_detail_video_wx = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_video_wx, "field 'iv_news_detail_video_wx'", ImageView.class);
    target.iv_news_detail_video_wx_circle = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_video_wx_circle, "field 'iv_news_detail_video_wx_circle'", ImageView.class);
    target.ll_news_info_account = Utils.findRequiredViewAsType(source, R.id.ll_news_info_account, "field 'll_news_info_account'", LinearLayout.class);
    target.tv_news_detail_ly = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_ly, "field 'tv_news_detail_ly'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the header after this binding has let go of it.
    NewsDetailHeaderView target = this.target;
    // A second unbind call lands here because the first one set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the header's references to its child views; the views themselves
    // and the header are left untouched.
    target.mWvContent = null;
    target.ll_news_detail = null;
    target.tv_news_detail_title = null;
    target.tv_news_detail_author_title = null;
    target.tv_news_detail_time = null;
    target.iv_news_title_icon = null;
    target.iv_news_detail_dz = null;
    target.ll_news_detail_bottom = null;
    target.rl_news_detail_dz = null;
    target.tv_news_detail_dz = null;
    target.tv_news_detail_dz_tip = null;
    target.tv_news_detail_follow = null;
    target.rl_news_detail_gz = null;
    target.tv_news_detail_video_title = null;
    target.ll_news_detail_video_top = null;
    target.ll_news_detail_video_dz = null;
    target.iv_news_detail_video_dz = null;
    target.tv_news_detail_video_dz = null;
    target.iv_news_detail_video_wx = null;
    target.iv_news_detail_video_wx_circle = null;
    target.ll_news_info_account = null;
    target.tv_news_detail_ly = null;
  }
}
