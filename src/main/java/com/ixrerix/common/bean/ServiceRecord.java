/*
 * Record with long sign and service ids, plus text for the time, the two statuses and the service
 * name.
 */
package com.ixrerix.common.bean;

public class ServiceRecord {
    public long signId;
    public String signTime;
    public String packageStatus;
    public String serviceName;
    public long serviceId;
    public String renewSignStatus;
}
