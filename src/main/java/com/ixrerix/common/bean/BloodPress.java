/*
 * One reading with date and time as strings, and heart rate and two pressures as ints that default
 * to 0.
 */
package com.ixrerix.common.bean;

public class BloodPress {
    public String measureDate;
    public String measureTime;
    public int heartRate;
    public int diastolicPressure;
    public int systolicPressure;
}
