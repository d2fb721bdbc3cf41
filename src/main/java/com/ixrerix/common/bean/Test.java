/*
 * Wraps two lists of readings, one of pressure entries and one of sugar entries, each entry a
 * nested bean.
 */
package com.ixrerix.common.bean;

import java.util.List;

public class Test {
    public List<PressureListBean> pressureList;
    public List<SugarListBean> sugarList;


    public static class PressureListBean {
        public String pressureDescription;
        public String measureDate;
        public String measureTime;
        public int heartRate;
        public int diastolicPressure;
        public int systolicPressure;
        public String levels;
    }

    /**
     * Unlike BloodSugar, this bean has no measureDate or limosis field, only time, unit and value.
     */
    public static class SugarListBean {
        public String measureTime;
        public String bloodSugarUnit;
        public double bloodSugarValue;
    }
}
