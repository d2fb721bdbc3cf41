/*
 * Carries an int flag plus one payload chosen by constructor overload; any field a constructor
 * does not set keeps 0, false or null.
 */
package com.ixrerix.common.bean;

public class EventBusBean {
    public int pos;
    public int id;
    public int flag;
    public long millis;
    public String msg;
    public long infoId;
    public FamilyPeople familyPeople;
    public boolean haveUpdate;
    public boolean booleanFlag;

    public EventBusBean(int flag) {
        this.flag = flag;
    }

    public EventBusBean(int flag, int pos) {
        this.flag = flag;
        this.pos = pos;
    }

    /**
     * Java picks the overload by argument type: new EventBusBean(1, 5) stores 5 in pos, while new
     * EventBusBean(1, 5L) stores it in millis.
     */
    public EventBusBean(int flag, long millis) {
        this.flag = flag;
        this.millis = millis;
    }

    public EventBusBean(int flag, boolean haveUpdate) {
        this.flag = flag;
        this.haveUpdate = haveUpdate;
    }

    public EventBusBean(int flag, String msg) {
        this.flag = flag;
        this.msg = msg;
    }

    public EventBusBean(int flag, FamilyPeople familyPeople) {
        this.flag = flag;
        this.familyPeople = familyPeople;
    }

    public EventBusBean(int flag, int pos, long infoId) {
        this.flag = flag;
        this.pos = pos;
        this.infoId = infoId;
    }

    /**
     * Parameter order is flag, id, booleanFlag, pos, which differs from the assignment order
     * below; swapping the two int arguments silently swaps id and pos.
     */
    public EventBusBean(int flag, int id, boolean booleanFlag, int pos) {
        this.flag = flag;
        this.booleanFlag = booleanFlag;
        this.pos = pos;
        this.id = id;
    }
}
