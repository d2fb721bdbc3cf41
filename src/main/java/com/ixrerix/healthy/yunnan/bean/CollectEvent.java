/*
 * Result of adding or removing a collect: the news item, its list position and whether to refresh.
 */
package com.ixrerix.healthy.yunnan.bean;

import com.ixrerix.common.bean.News;

/**
 * 添加/取消收藏返回事件
 */
public class CollectEvent {
    public News news;
    public int pos;
    public boolean isLoad;//是否刷新列表

    /**
     * Arguments come as news, isLoad, pos.
     */
    public CollectEvent(News news, boolean isLoad, int pos) {
        this.news = news;
        this.isLoad = isLoad;
        this.pos = pos;
    }
}
