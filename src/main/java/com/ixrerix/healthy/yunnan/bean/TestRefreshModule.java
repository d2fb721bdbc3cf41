/*
 * Pull-to-refresh item for a measurement list, holding the measure flag, resident, message and
 * day.
 */
package com.ixrerix.healthy.yunnan.bean;

/**
 * 测一测-测量记录List-下拉刷新Item
 */
public class TestRefreshModule {
    public int flag, day;//flag(1：血压 2：血糖 3：心跳)
    public String msg, residentId;

    /**
     * Arguments come as flag, residentId, msg, day.
     */
    public TestRefreshModule(int flag, String residentId, String msg, int day) {
        this.flag = flag;
        this.day = day;
        this.residentId = residentId;
        this.msg = msg;
    }
}
