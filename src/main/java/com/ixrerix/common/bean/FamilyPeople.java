/*
 * userId and isAdd are boxed types, so they may be null, and unboxing a null throws
 * NullPointerException.
 */
package com.ixrerix.common.bean;

public class FamilyPeople {

    public String markName;
    public Long userId;
    public Boolean isAdd;
    public int addIcon;
    public String headPortrait;
    public String realName;
    public String residentId;

}
