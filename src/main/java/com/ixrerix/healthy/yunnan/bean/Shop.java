/*
 * Shop item of five strings; the constructor takes num last, though the field list declares it
 * first.
 */
package com.ixrerix.healthy.yunnan.bean;

/**
 * 商家
 */
public class Shop {
    public String num, image, title, des, price;

    public Shop(String image, String title, String des, String price, String num) {
        this.image = image;
        this.title = title;
        this.des = des;
        this.price = price;
        this.num = num;
    }
}
