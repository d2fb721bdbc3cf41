/*
 * Binds the video page's own views on top of what the base activity binding sets up, and wires
 * rl_back to onViewClicked and ll_news_info_account to goAuthor. Both clicks go through
 * ButterKnife's debouncing listener. unbind reverses the work in the opposite order: it clears the
 * fields, removes the click listeners and only then lets the base binding unbind.
 */
package com.ixrerix.healthy.yunnan.ui.news.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.view.JZVideoPlayerStandard;

public class NewsVideoDetailActivity_ViewBinding extends NewsDetailBaseActivity_ViewBinding {
  private NewsVideoDetailActivity target;

  /**
   * Kept so unbind can detach the rl_back click listener.
   */
  private View view7f090318;

  /**
   * The only reference to ll_news_info_account, since the activity has no field for it; unbind
   * uses it to detach the goAuthor listener.
   */
  private View view7f090224;

  @UiThread
  public NewsVideoDetailActivity_ViewBinding(NewsVideoDetailActivity target) {
    // For an activity the search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsVideoDetailActivity_ViewBinding(final NewsVideoDetailActivity target, View source) {
    // The base binding runs first, so views declared in the base activity are bound before these.
    super(target, source);

    this.target = target;

    View view;
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", JZVideoPlayerStandard.class);
    // rl_back is looked up once and serves both as the bound field and as the click target.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_news_detail_author_title = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_author_title, "field 'tv_news_detail_author_title'", TextView.class);
    target.tv_news_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_time, "field 'tv_news_detail_time'", TextView.class);
    target.iv_news_title_icon = Utils.findRequiredViewAsType(source, R.id.iv_news_title_icon, "field 'iv_news_title_icon'", ImageView.class);
    target.tv_news_detail_follow = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_follow, "field 'tv_news_detail_follow'", TextView.class);
    target.ll_news_detail_content = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_content, "field 'll_news_detail_content'", LinearLayout.class);
    // Only a click method is attached here, so this view is looked up without any field
    // assignment.
    view = Utils.findRequiredView(source, R.id.ll_news_info_account, "method 'goAuthor'");
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAuthor();
      }
    });
  }

  @Override
  public void unbind() {
    NewsVideoDetailActivity target = this.target;
    // A repeated unbind throws here, before the base binding's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.rl_back = null;
    target.tv_news_detail_author_title = null;
    target.tv_news_detail_time = null;
    target.iv_news_title_icon = null;
    target.tv_news_detail_follow = null;
    target.ll_news_detail_content = null;

    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f090224.setOnClickListener(null);
    view7f090224 = null;

    // Called last, so the base class's bindings are cleared after this class's own.
    super.unbind();
  }
}
