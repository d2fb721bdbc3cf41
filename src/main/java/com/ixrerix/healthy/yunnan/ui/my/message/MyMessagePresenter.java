/*
 * Presenter for the message screen. Dagger builds it with the view, a context, the API service and
 * a preferences helper. It keeps the first three and declares no methods of its own.
 */
package com.ixrerix.healthy.yunnan.ui.my.message;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import javax.inject.Inject;

public class MyMessagePresenter implements MyMessageContract.Presenter {

    private Context mContext;


    private MyMessageContract.BaseView mBaseView;

    private ApiService apiService;

    @Inject
    public MyMessagePresenter(MyMessageContract.BaseView baseView, Context mContext, ApiService apiService, PerferencesUtil perferencesUtil) {
        this.apiService = apiService;
        this.mContext = mContext;
        this.mBaseView = baseView;
    }

}
