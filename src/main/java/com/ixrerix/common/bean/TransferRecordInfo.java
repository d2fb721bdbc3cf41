/*
 * Full referral record covering the patient, units, clinical text, status and a verification code,
 * with every field a String.
 */
package com.ixrerix.common.bean;

public class TransferRecordInfo {

    public String address;
    public String patientTelephone;
    public String referralStatus;
    public String diagnosis;
    public String verificateCode;
    public String patientGender;
    public String treatment;
    public String referralDate;
    public String referralId;
    /**
     * patientAge is text, so arithmetic or sorting by age needs parsing first, and the value may
     * be null or non-numeric.
     */
    public String patientAge;
    public String rehabilitation;
    public String referralNo;
    public String initialImpression;
    public String mainFindings;
    public String receptUnit;
    public String headPortrait;
    public String belongUnit;
    public String referralType;
    public String patientName;
    public String mainHpi;
    public String pastHistory;

}
