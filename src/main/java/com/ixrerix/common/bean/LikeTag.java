package com.ixrerix.common.bean;

/**
 * An interest tag a user may pick; select is null until the user picks or drops it.
 */
public class LikeTag {
    private String tagName;
    private Boolean select;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }
}
