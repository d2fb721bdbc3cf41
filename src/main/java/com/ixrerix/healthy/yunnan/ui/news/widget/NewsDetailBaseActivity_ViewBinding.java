/*
 * Butter Knife binding that finds each @BindView field of NewsDetailBaseActivity inside a source
 * view and clears those fields on unbind. The one-argument constructor uses the window's decor
 * view as the source. The base class binds its own fields before this class binds its fields.
 * Every lookup is required, so a layout that lacks one of these ids, or holds a view of another
 * type there, fails at bind time with an exception naming the field.
 */
package com.ixrerix.healthy.yunnan.ui.news.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity_ViewBinding;
import com.ixrerix.healthy.yunnan.view.recyclerview.PowerfulRecyclerView;

public class NewsDetailBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewsDetailBaseActivity target;

    @UiThread
    public NewsDetailBaseActivity_ViewBinding(NewsDetailBaseActivity target) {
        // The decor view holds the whole content layout, so every id is searched in it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailBaseActivity_ViewBinding(NewsDetailBaseActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", PowerfulRecyclerView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        target.iv_news_detail_pl = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_pl, "field 'iv_news_detail_pl'", ImageView.class);
        target.rl_news_detail_pl = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_pl, "field 'rl_news_detail_pl'", RelativeLayout.class);
        target.iv_news_detail_sc = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_sc, "field 'iv_news_detail_sc'", ImageView.class);
        target.rl_news_detail_sc = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_sc, "field 'rl_news_detail_sc'", RelativeLayout.class);
        target.iv_news_detail_share = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_share, "field 'iv_news_detail_share'", ImageView.class);
        target.rl_news_detail_share = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_share, "field 'rl_news_detail_share'", RelativeLayout.class);
        target.tv_news_detail_to_pl = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_to_pl, "field 'tv_news_detail_to_pl'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsDetailBaseActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvComment = null;
        target.mFlContent = null;
        target.iv_news_detail_pl = null;
        target.rl_news_detail_pl = null;
        target.iv_news_detail_sc = null;
        target.rl_news_detail_sc = null;
        target.iv_news_detail_share = null;
        target.rl_news_detail_share = null;
        target.tv_news_detail_to_pl = null;

        // The base class bindings are released after this class's fields.
        super.unbind();
    }
}
