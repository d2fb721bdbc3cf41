/*
 * Selectable label with name and id; isSelect stays null until set.
 */
package com.ixrerix.healthy.yunnan.bean;

/**
 * 标签
 */
public class Label {
    public String name;
    public int id;
    public Boolean isSelect;

    public Label(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
