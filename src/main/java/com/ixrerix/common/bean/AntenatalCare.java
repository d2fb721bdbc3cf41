/*
 * Holds one stage's text fields and an int count as plain public fields, with no logic or
 * validation.
 */
package com.ixrerix.common.bean;

public class AntenatalCare {

    public String stageName;
    public String stageDescribe;
    public String normalDetection;
    public String suggestDetection;
    public String emphasis;
    public int detectionTimes;
}
