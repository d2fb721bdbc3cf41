/*
 * Binds each news comment bean into one row of the layout_news_comment_item list layout, showing a
 * round avatar, the nickname, the comment text and the creation time. The adapter has an
 * injectable no-argument constructor, so the dependency graph can build it, and callers fill it
 * through setNewData.
 */
package com.ixrerix.healthy.yunnan.ui.news.content.commentinfo.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.News;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;

import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;

public class CommentInfoAdapter extends BaseQuickAdapter<News.CommentListBean, BaseViewHolder> {


    @Inject
    public CommentInfoAdapter() {
        super(R.layout.layout_news_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, News.CommentListBean item) {
        GlideUtil.loadCircleImage(helper.itemView.getContext(), helper.getView(R.id.iv_comment_icon), item.commentPortraitPath, R.drawable.defalt_user_icon);
        helper.setText(R.id.tv_comment_title, item.commentNickName);
        // Null or empty content shows as an empty string. Any other content is URL-decoded with
        // the platform default charset, so "a%20b+c" is shown as "a b c".
        helper.setText(R.id.tv_comment_des, TextUtils.isEmpty(item.commentContent) ? "" : URLDecoder.decode(item.commentContent));
        helper.setText(R.id.tv_comment_time, item.commentCreateTime);
    }

    /**
     * Only delegates to the base class, which swaps in the given list as the adapter's data.
     */
    @Override
    public void setNewData(@Nullable List<News.CommentListBean> data) {
        super.setNewData(data);
    }
}
