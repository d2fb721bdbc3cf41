/*
 * Presenter for the order list. loadRecord builds eight order records with identical field values
 * and passes them straight to the view, synchronously on the calling thread. The view comes in
 * through the constructor, together with a context and an API service that are kept in fields. The
 * preferences argument is accepted but not stored.
 */
package com.ixrerix.healthy.yunnan.ui.my.order;

import android.content.Context;

import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;
import com.ixrerix.healthy.yunnan.bean.OrderRecord;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderRecordPresenter implements OrderRecordContract.Presenter{

    private OrderRecordContract.BaseView mBaseView;
    private Context mContext;
    private ApiService apiService;

    /**
     * The view argument is the one OrderRecordModule binds, which is the activity that built the
     * component.
     */
    @Inject
    public OrderRecordPresenter(OrderRecordContract.BaseView view, Context context, ApiService api, PerferencesUtil preferences) {
        this.apiService = api;
        this.mContext = context;
        mBaseView = view;
    }

    @Override
    public void loadRecord() {
        // Placeholder records; no request is made here
        List<OrderRecord> orders = new ArrayList<>();
        orders.add(new OrderRecord("133293849382","Acme血糖试纸","100张/盒","http://photo.3761.com/pictures/2015-11/82_1446533470.jpg","99"));
        orders.add(new OrderRecord("133293849382","Acme血糖试纸","100张/盒","http://photo.3761.com/pictures/2015-11/82_1446533470.jpg","99"));
        orders.add(new OrderRecord("133293849382","Acme血糖试纸","100张/盒","http://photo.3761.com/pictures/2015-11/82_1446533470.jpg","99"));
        orders.add(new OrderRecord("133293849382","Acme血糖试纸","100张/盒","http://photo.3761.com/pictures/2015-11/82_1446533470.jpg","99"));
        orders.add(new OrderRecord("133293849382","Acme血糖试纸","100张/盒","http://photo.3761.com/pictures/2015-11/82_1446533470.jpg","99"));
        orders.add(new OrderRecord("133293849382","Acme血糖试纸","100张/盒","http://photo.3761.com/pictures/2015-11/82_1446533470.jpg","99"));
        orders.add(new OrderRecord("133293849382","Acme血糖试纸","100张/盒","http://photo.3761.com/pictures/2015-11/82_1446533470.jpg","99"));
        orders.add(new OrderRecord("133293849382","Acme血糖试纸","100张/盒","http://photo.3761.com/pictures/2015-11/82_1446533470.jpg","99"));
        // A new ArrayList is built on every call, so repeated calls give the view separate lists.
        mBaseView.loadRecord(orders);
    }
}
