/*
 * Drives a home feed with several row types. The constructor maps integer type codes to layouts,
 * and convert routes each item by its string itemType to a bind method. A high-water mark of the
 * furthest bound position decides whether the top banner, icon list and bulletin are bound, so
 * those rows are not rebound when scrolled back into view. The banner binding attaches a click
 * delegate that opens the article or video detail screen for the tapped slide.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerix.banner.BGABanner;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.HomeIndex;
import com.ixrerix.healthy.yunnan.ui.news.widget.NewsDetailActivity;
import com.ixrerix.healthy.yunnan.ui.news.widget.NewsVideoDetailActivity;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeIndex, BaseViewHolder> {
    /**
     * Highest layout position bound so far; it starts at 0 and only grows until
     * resetMaxHasLoadPosition is called.
     */
    private int maxHasLoadPosition;


    /**
     * Call before a fresh load so the header rows bind again: with the mark back at 0, a banner at
     * position 0 passes its check on the next bind.
     */
    public void resetMaxHasLoadPosition() {
        maxHasLoadPosition = 0;
    }

    public HomeAdapter(List<HomeIndex> data) {
        super(data);
        // The layout for a row follows the item's integer type, while convert dispatches on the
        // separate string itemType field.
        addItemType(65281, R.layout.homerecycle_item_top_banner);
        addItemType(65282, R.layout.homerecycle_item_icon_list);
        addItemType(65283, R.layout.homerecycle_item_bulletin);
        addItemType(4086, R.layout.homerecycle_item_recommended_title);
        addItemType(4085, R.layout.homerecycle_item_recommended);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndex item) {
        // The mark is raised before the checks below, so a row passes mark <= position only when
        // it is the furthest reached. Example: with the banner at 0 and the feed scrolled to 5,
        // the mark is 5; when position 0 is bound again, 5 <= 0 fails and the banner is left as it
        // was.
        if (maxHasLoadPosition < helper.getLayoutPosition())
            maxHasLoadPosition = helper.getLayoutPosition();

        //这里处理是为了刷新一次之后不刷新顶部轮播和头部导航等
        if ("topBanner".equals(item.itemType)) {
            //只刷新一次
            if (maxHasLoadPosition <= helper.getLayoutPosition()) {
                bindTopBannerData(helper, item, helper.getLayoutPosition());
            }
        } else if ("iconList".equals(item.itemType)) {
            if (maxHasLoadPosition <= helper.getLayoutPosition()) {
                bindIconListData(helper, item, helper.getLayoutPosition());
            }
        } else if ("bulletin".equals(item.itemType)) {
            if (maxHasLoadPosition <= helper.getLayoutPosition()) {
                bindBulletinData(helper, item, helper.getLayoutPosition());
            }
        } else if ("recommended_Title".equals(item.itemType)) {
            // Title and article rows take no high-water check and bind every time.
            bindRecommendedTitle(helper, item, helper.getLayoutPosition());
        } else if ("recommended_ware".equals(item.itemType)) {
            bindRecommendedWare(helper, item, helper.getLayoutPosition());
        }
    }

    //推荐文章
    private void bindRecommendedWare(BaseViewHolder helper, HomeIndex item, int adapterPosition) {

    }

    //推荐标题
    private void bindRecommendedTitle(BaseViewHolder helper, HomeIndex item, int adapterPosition) {
    }

    //顶部滚动条
    private void bindTopBannerData(BaseViewHolder helper, HomeIndex item, int adapterPosition) {
        BGABanner banner = helper.getView(R.id.banner_main_depth);
        banner.setDelegate((clickedBanner, itemView, model, position) -> {
            // Any exception in the lookup, parse or launch is caught and the tap is dropped, for
            // example a non-numeric id, an out-of-range index or a null type reaching the switch.
            try {
                if (item.itemContentList != null && item.itemContentList.size() > 0) {
                    // The banner's slide position is used directly as the index into
                    // itemContentList.
                    HomeIndex.ItemContentListBean itemContentListBean = item.itemContentList.get(position);
                    // Slides without a background image URL do not navigate.
                    if (!TextUtils.isEmpty(itemContentListBean.itemBackgroundImageUrl)) {
                        // The id arrives as a string and is parsed to a long before it is passed
                        // as the infoId extra.
                        long infoId = Long.parseLong(itemContentListBean.id);
                        String infoType = itemContentListBean.itemType;
                        // Only longArticle and video open a screen; any other type does nothing.
                        switch (infoType) {
                            case "longArticle": {
                                Intent it = new Intent();
                                it.putExtra("infoId", infoId);
                                it.setClass(helper.itemView.getContext(), NewsDetailActivity.class);
                                helper.itemView.getContext().startActivity(it);
                            }
                            break;
                            case "video": {
                                Intent it = new Intent();
                                it.putExtra("infoId", infoId);
                                it.setClass(helper.itemView.getContext(), NewsVideoDetailActivity.class);
                                helper.itemView.getContext().startActivity(it);
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {

            }
        });
    }


    //公告
    private void bindBulletinData(BaseViewHolder helper, HomeIndex item, int adapterPosition) {
    }

    //图标
    private void bindIconListData(BaseViewHolder helper, HomeIndex item, int adapterPosition) {
    }

}
