package com.ixrerix.healthy.yunnan.bean;

/**
 * 测一测 -我的档案-测量记录列表
 */
public class TestRecord {
    /**
     * Plain data holder. Fields missing from the source stay 0 or null.
     */
    public int type;//1：血压 2：血糖 3：心跳
    public String measureDate;//测量日期YYYY-MM-dd
    public String measureTime;//测量时间HH:mm
    public int systolicPressure;//收缩压
    public int diastolicPressure;//舒张压
    public int heartRate;//心率
    public String pressureDescription;//血压描述
    public String levels;
    public double bloodSugarValue;//血糖值
    public String bloodSugarUnit;//血糖单位 mmol/L:毫摩尔/升 mg/dl :毫克/分升
}
