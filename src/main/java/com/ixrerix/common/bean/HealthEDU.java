/*
 * List item for an article, with a long id and the date, type name, title and author as text.
 */
package com.ixrerix.common.bean;

public class HealthEDU {
    public long id;
    public String publishDate;
    public String typeName;
    public String title;
    public String authorName;
}
