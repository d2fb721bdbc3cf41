/*
 * Home page card holding a display name and an int icon value.
 */
package com.ixrerix.healthy.yunnan.bean;

public class HomeCard {
    public String cardName;
    public int cardIcon;

    public HomeCard(String cardName, int cardIcon) {
        this.cardName = cardName;
        this.cardIcon = cardIcon;
    }
}
