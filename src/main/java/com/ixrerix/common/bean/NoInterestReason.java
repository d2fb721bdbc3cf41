/*
 * Reason key and description with a boxed isSelect flag that starts as null, not false.
 */
package com.ixrerix.common.bean;

public class NoInterestReason {
    public String reasonKey;
    public String reasonDescribe;
    public Boolean isSelect;
}
