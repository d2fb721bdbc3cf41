/*
 * Connects NewsSearchActivity's annotated fields and click handlers to views in its layout. The
 * constructor calls the base binding first, then looks up each required view by id, casts it, and
 * stores it in the activity. For the back button, search text and history-delete row, it also
 * attaches a debouncing click listener that calls back, search or deleteHistory. Those three views
 * are also kept here so unbind can detach their listeners after clearing every field. unbind
 * throws if it is called a second time, and it calls the base unbind last.
 */
package com.ixrerix.healthy.yunnan.ui.news.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity_ViewBinding;
import com.ixrerix.healthy.yunnan.view.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewsSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewsSearchActivity target;

  private View viewBtnSearchLeft;

  private View viewSearchNews;

  private View viewHistoryDelete;

  @UiThread
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSearchActivity_ViewBinding(final NewsSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required view that is missing from the layout fails here with the description string,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_search_left, "field 'btn_search_left' and method 'back'");
    target.btn_search_left = Utils.castView(view, R.id.btn_search_left, "field 'btn_search_left'", ImageButton.class);
    viewBtnSearchLeft = view;
    // The debouncing wrapper filters rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_load_data = Utils.findRequiredViewAsType(source, R.id.rl_load_data, "field 'rl_load_data'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_actionbar_search, "field 'mSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_news, "field 'mTVSearch' and method 'search'");
    target.mTVSearch = Utils.castView(view, R.id.tv_search_news, "field 'mTVSearch'", TextView.class);
    viewSearchNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.ll_news_search = Utils.findRequiredViewAsType(source, R.id.ll_news_search, "field 'll_news_search'", LinearLayout.class);
    target.ll_news_search_result = Utils.findRequiredViewAsType(source, R.id.ll_news_search_result, "field 'll_news_search_result'", LinearLayout.class);
    // Binds the mOtherRecyclerView id as a TagFlowLayout; the cast fails if the layout declares
    // another type.
    target.mOtherTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.mOtherRecyclerView, "field 'mOtherTagFlowLayout'", TagFlowLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.mHistoryRecyclerView, "field 'mTagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_news_histtory_delete, "field 'll_news_histtory_delete' and method 'deleteHistory'");
    target.ll_news_histtory_delete = Utils.castView(view, R.id.ll_news_histtory_delete, "field 'll_news_histtory_delete'", LinearLayout.class);
    viewHistoryDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteHistory();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_search_nodata = Utils.findRequiredViewAsType(source, R.id.tv_search_nodata, "field 'tv_search_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsSearchActivity target = this.target;
    // The target is cleared on the first unbind, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_search_left = null;
    target.mRecyclerView = null;
    target.rl_load_data = null;
    target.toolbar = null;
    target.mSearch = null;
    target.mTVSearch = null;
    target.ll_news_search = null;
    target.ll_news_search_result = null;
    target.mOtherTagFlowLayout = null;
    target.mTagFlowLayout = null;
    target.ll_news_histtory_delete = null;
    target.mRefreshLayout = null;
    target.tv_search_nodata = null;

    // Detaching the listeners drops their references to the activity.
    viewBtnSearchLeft.setOnClickListener(null);
    viewBtnSearchLeft = null;
    viewSearchNews.setOnClickListener(null);
    viewSearchNews = null;
    viewHistoryDelete.setOnClickListener(null);
    viewHistoryDelete = null;

    super.unbind();
  }
}
