/*
 * Has the same fields as HealthEDU plus a content string, for a single-article view.
 */
package com.ixrerix.common.bean;

public class HealthEDUDetail {

    public long id;
    public String typeName;
    public String title;
    public String authorName;
    public String content;
    public String publishDate;

}
