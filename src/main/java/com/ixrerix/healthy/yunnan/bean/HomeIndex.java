/*
 * Home page module entry for a multi-type list: getItemType turns the itemType string into an int
 * view type, and itemContentList holds the module's content items.
 */
package com.ixrerix.healthy.yunnan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeIndex implements MultiItemEntity {
    public String itemType;
    public String module;
    public List<ItemContentListBean> itemContentList;

    @Override
    public int getItemType() {
        // Matching is exact and case-sensitive, and a null or unknown itemType falls through to
        // 4084; e.g. "bulletin" gives 65283.
        if ("topBanner".equals(itemType)) {
            return 65281;
        } else if ("iconList".equals(itemType)) {
            return 65282;
        } else if ("bulletin".equals(itemType)) {
            return 65283;
        } else if ("recommended_Title".equals(itemType)) {
            return 4086;
        } else if ("recommended_ware".equals(itemType)) {
            return 4085;
        } else {
            return 4084;
        }
    }

    /**
     * Its own itemType is not read by getItemType.
     */
    public static class ItemContentListBean {
        public String id;
        public String itemBackgroundImageUrl;
        public String itemTitle;
        public String itemSubTitle;
        public String itemRecommendedLanguage;
        public String imageUrl;
        public String itemSubscript;
        public String clickUrl;
        public String itemType;
    }
}
