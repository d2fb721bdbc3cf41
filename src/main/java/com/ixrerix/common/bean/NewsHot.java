/*
 * Search term with a long id; hot is a boxed Boolean, so it can be null.
 */
package com.ixrerix.common.bean;

public class NewsHot {
    public long id;
    public String topSearchName;
    public Boolean hot;
}
