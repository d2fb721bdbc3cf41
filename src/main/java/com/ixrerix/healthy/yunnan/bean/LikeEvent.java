/*
 * Like result event carrying the news item; pos stays 0 unless assigned.
 */
package com.ixrerix.healthy.yunnan.bean;

import com.ixrerix.common.bean.News;

/**
 * 点赞返回事件
 */
public class LikeEvent {
    public News news;
    public int pos;

    public LikeEvent(News news) {
        this.news = news;
    }
}
