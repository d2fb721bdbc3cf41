/*
 * Binds the activity's annotated view fields to views in its layout and clears them again. Each
 * lookup is required and typed, so a missing id or a view of the wrong class fails during binding.
 * unbind nulls the eight fields and then lets the base class clear its own.
 */
package com.ixrerix.healthy.yunnan.ui.news.content.author;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity_ViewBinding;

public class AuthorInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthorInfoActivity target;

  @UiThread
  public AuthorInfoActivity_ViewBinding(AuthorInfoActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorInfoActivity_ViewBinding(AuthorInfoActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rl_news_authorinfo_back = Utils.findRequiredViewAsType(source, R.id.rl_news_authorinfo_back, "field 'rl_news_authorinfo_back'", RelativeLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.iv_news_author_title_icon = Utils.findRequiredViewAsType(source, R.id.iv_news_author_title_icon, "field 'iv_news_author_title_icon'", ImageView.class);
    target.tv_news_author_title = Utils.findRequiredViewAsType(source, R.id.tv_news_author_title, "field 'tv_news_author_title'", TextView.class);
    target.ll_author_list = Utils.findRequiredViewAsType(source, R.id.ll_author_list, "field 'll_author_list'", LinearLayout.class);
    target.tv_news_authorinfo_follow = Utils.findRequiredViewAsType(source, R.id.tv_news_authorinfo_follow, "field 'tv_news_authorinfo_follow'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthorInfoActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.rl_news_authorinfo_back = null;
    target.mLinearLayout = null;
    target.iv_news_author_title_icon = null;
    target.tv_news_author_title = null;
    target.ll_author_list = null;
    target.tv_news_authorinfo_follow = null;

    super.unbind();
  }
}
