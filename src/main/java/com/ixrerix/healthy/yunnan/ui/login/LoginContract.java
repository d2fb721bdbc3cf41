/*
 * Groups the presenter's login and SMS requests with the callbacks LoginActivity implements to
 * receive login results, completion and SMS-send outcomes.
 */
package com.ixrerix.healthy.yunnan.ui.login;

public class LoginContract {

    interface Presenter{
        void goLogin(String phone, String password);
        void getSMSCode(String phone);
    }

    interface BaseView{
         void onSuccess(String message);
         void onFaild(String message);
         void onFinsh();

        void onSmsSuccess(String message);

        void onSmsFaild(String message);
    }
}
