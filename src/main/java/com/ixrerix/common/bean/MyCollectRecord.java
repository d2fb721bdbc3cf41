/*
 * Saved-item entry with a long id, type, cover picture, title and publish time.
 */
package com.ixrerix.common.bean;

public class MyCollectRecord {

    public long id;
    public String infoType;
    public String coverPicture;
    public String title;
    public String publishTime;

}
