/*
 * Referral summary in which every field, including the id and the dates, is a String.
 */
package com.ixrerix.common.bean;

public class TransferRecord {

    public String referralNo;
    public String referralDate;
    public String applyDate;
    public String referralStatus;
    public String referralId;
    public String referralType;
}
