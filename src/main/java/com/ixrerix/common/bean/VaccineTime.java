/*
 * Pairs a time string with a description string.
 */
package com.ixrerix.common.bean;

public class VaccineTime {
    public String time;
    public String desc;
}
