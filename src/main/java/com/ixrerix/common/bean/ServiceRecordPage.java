/*
 * Usage counts for one item: total and useNum as ints, with a long item id and a name.
 */
package com.ixrerix.common.bean;

public class ServiceRecordPage {
    public long itemId;
    public int total;
    public int useNum;
    public String itemName;
}
