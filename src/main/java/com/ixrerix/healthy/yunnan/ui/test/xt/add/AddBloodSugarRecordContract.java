/*
 * Declares the call a presenter offers to submit a reading and the three callbacks the view gets
 * back: success, failure and finish.
 */
package com.ixrerix.healthy.yunnan.ui.test.xt.add;

public class AddBloodSugarRecordContract {


    interface Presenter {
        void addBloodSugar(String residentId, String nd, String ndName, String clrq, String time, boolean isSK);
    }


    interface BaseView {
        void onSuccess(String msg);
        void onFaild(String msg);
        void onFinsh();
    }

}
