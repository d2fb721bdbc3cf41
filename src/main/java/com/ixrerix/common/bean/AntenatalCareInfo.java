/*
 * Groups week and day counters with a prompt text and a nickname; nothing checks their ranges.
 */
package com.ixrerix.common.bean;

public class AntenatalCareInfo {

    public int nowWeek;
    public int nowDays;
    public int remainingDays;
    public String promptContent;
    public String nickName;
}
