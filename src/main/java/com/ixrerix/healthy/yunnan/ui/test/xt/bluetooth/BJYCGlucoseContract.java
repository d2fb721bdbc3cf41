package com.ixrerix.healthy.yunnan.ui.test.xt.bluetooth;

public class BJYCGlucoseContract {

    /**
     * Public, because the Kotlin activity implementing BaseView is public.
     */
    public interface Presenter {
        /**
         * Fetches the server time and, when upload is true, uploads the reading measured at that
         * time.
         */
        void getServiceTime(String residentId, String concentration, String unit, boolean upload);
    }

    public interface BaseView {
        void onSuccess(String msg, long serviceTime);

        void onFaild(String msg);

        void onFinsh();
    }

}
