/*
 * Binds each MyCollectRecord of a news search result into a layout_news_item row, filling the
 * cover image, title and publish time; the list adapter calls convert once for each row it shows.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.common.bean.MyCollectRecord;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.utils.GlideUtil;

import java.util.List;

/**
 * 资讯搜索页面的Adapter
 */
public class NewsSearchAdapter extends BaseQuickAdapter<MyCollectRecord, BaseViewHolder> {

    private Context mContext;

    public NewsSearchAdapter(List<MyCollectRecord> data,Context mContext) {
        super(R.layout.layout_news_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectRecord item) {
        // The same banner_defalt drawable is passed for both drawable arguments of the image load.
        GlideUtil.loadImageContext(mContext, helper.getView(R.id.iv_news),
                item.coverPicture, R.drawable.banner_defalt, R.drawable.banner_defalt);
        helper.setText(R.id.tv_news_title, item.title);
        // A null or empty publishTime is shown as an empty string instead of being passed through.
        helper.setText(R.id.tv_news_time, TextUtils.isEmpty(item.publishTime) ? "" : item.publishTime);
    }
}
