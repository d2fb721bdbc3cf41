package com.ixrerix.healthy.yunnan.bean;

/**
 * One word of the local news search history; addTime ("yyyy-MM-dd HH:mm:ss") orders the list.
 */
public class NewsHistorySearchRecord {
    private String id;
    private String name;
    private String addTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
