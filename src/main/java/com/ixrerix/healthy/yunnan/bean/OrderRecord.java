/*
 * Order display record of five strings; price is the last constructor argument.
 */
package com.ixrerix.healthy.yunnan.bean;

public class OrderRecord {
    public String order, name, des, image,price;

    public OrderRecord(String order, String name, String des, String image,String price) {
        this.price = price;
        this.order = order;
        this.name = name;
        this.des = des;
        this.image = image;
    }
}
