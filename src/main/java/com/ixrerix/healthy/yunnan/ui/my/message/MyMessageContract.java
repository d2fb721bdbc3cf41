/*
 * Empty interfaces that name the view and presenter roles of the message screen.
 */
package com.ixrerix.healthy.yunnan.ui.my.message;

public class MyMessageContract {

    interface BaseView {

    }

    interface Presenter {

    }

}
