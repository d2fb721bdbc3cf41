/*
 * List row that reports its own view type to the adapter library through MultiItemEntity and can
 * be passed around as Serializable.
 */
package com.ixrerix.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ServiceRecordInfo implements MultiItemEntity ,Serializable{
    public int itemType;
    public int itemId;
    public String serviceAddress;
    public String serviceDate;
    public String titleName;
    public String doctorName;
    public String htmlUrl;
    public boolean isGwService;

    /**
     * Returns the itemType field unchanged, so whatever value is set there decides which layout
     * the adapter uses.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
