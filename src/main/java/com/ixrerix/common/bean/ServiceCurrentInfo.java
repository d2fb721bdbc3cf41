/*
 * Current signing details: the doctor, time, mobile, certificate type, id card, service type and
 * status, all held as strings.
 */
package com.ixrerix.common.bean;

public class ServiceCurrentInfo {
    public String doctorName;
    public String signTime;
    public String mobile;
    public String certificateType;
    public String idCard;
    public String serviceType;
    public String signStatus;

}
