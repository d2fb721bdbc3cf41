package com.ixrerix.healthy.yunnan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrerix.common.bean.News;

/**
 * One row of a news list: the news and the ItemAdapter row type that shows it (1 video, 3
 * recommend, 4 other).
 */
public class MultipleItem implements MultiItemEntity {

    private int itemType;
    private News content;

    public MultipleItem(int itemType, News content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public News getContent() {
        return content;
    }

    public void setContent(News content) {
        this.content = content;
    }
}
