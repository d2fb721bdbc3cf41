/*
 * One reading with a boolean flag, a string date, time and unit, and a double value.
 */
package com.ixrerix.common.bean;

public class BloodSugar {
    public boolean limosis;
    public String measureDate;
    public String measureTime;
    public String bloodSugarUnit;
    public double bloodSugarValue;
}
