/*
 * Shows the user's order records in a vertical list. onCreate builds the screen's Dagger
 * component, which gives the presenter this activity as its view. It then sets up the RecyclerView
 * with an empty adapter, shows the loading layout and asks the presenter for records. The
 * presenter answers through loadRecord, which hides the loading layout and puts the records into
 * the adapter.
 */
package com.ixrerix.healthy.yunnan.ui.my.order;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.OrderRecord;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;
import com.ixrerix.healthy.yunnan.ui.my.order.adapter.OrderRecordAdapter;
import com.ixrerix.healthy.yunnan.view.ListViewDecoration;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/app/my/order/activity")
public class OrderRecordActivity extends BaseActivity implements OrderRecordContract.BaseView{

    @Inject
    OrderRecordPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_load_data)
    RelativeLayout rl_load_data;

    private List<OrderRecord> orderRecords;
    private OrderRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before mPresenter.loadRecord below; otherwise that call would
        // use a null presenter.
        DaggerOrderRecordComponent.builder()
                .appComponent(App.get().getAppComponent())
                .orderRecordModule(new OrderRecordModule(this))
                .build()
                .inject(this);
        toolbar.setNavigationOnClickListener(view -> finish());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext));
        // The adapter starts with no data, and rows appear only after replaceData in loadRecord.
        mAdapter = new OrderRecordAdapter(null, mContext);
        mAdapter.openLoadAnimation(2);
        mAdapter.setNotDoAnimationCount(3);
        mAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mAdapter);
        rl_load_data.setVisibility(View.VISIBLE);
        mPresenter.loadRecord();

        toolbar.setNavigationOnClickListener(v -> finish());
    }


    @Override
    public void loadRecord(List<OrderRecord> orderRecords) {
        this.orderRecords = orderRecords;
        rl_load_data.setVisibility(View.GONE);
        mAdapter.replaceData(this.orderRecords);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_order;
    }
}
