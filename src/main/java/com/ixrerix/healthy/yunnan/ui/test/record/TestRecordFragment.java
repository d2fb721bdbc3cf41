package com.ixrerix.healthy.yunnan.ui.test.record;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrerix.common.util.EventBusFlag;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.TestRecord;
import com.ixrerix.healthy.yunnan.bean.TestRefreshModule;
import com.ixrerix.healthy.yunnan.ui.base.BaseAppFragment;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One resident's measurement records (argument "id" = residentId), newest first. A record added
 * for this resident (TestRefreshModule, EventBusFlag.FLAG_TEST_XT_ADD_SUCCESS) reloads the list.
 */
public class TestRecordFragment extends BaseAppFragment implements TestRecordContract.BaseView {

    private String residentId;

    private TestRecordPresenter mPresenter;

    private TestRecordAdapter mAdapter;

    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPresenter = new TestRecordPresenter(this, context, App.get().getAppComponent().provideApiService());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        residentId = getArguments() == null ? null : getArguments().getString("id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_test_record, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TestRecordAdapter(null);
        mAdapter.setEmptyView(R.layout.layout_test_record_empty);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMoreData(residentId), recyclerView);
        return recyclerView;
    }

    @Override
    protected void loadData() {
        isLoaded = true;
        mPresenter.loadRecord(residentId);
    }

    /**
     * Sticky: one posted before this page loaded is left to loadData, which reads the list anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTestRefresh(TestRefreshModule event) {
        if (isLoaded && event.flag == EventBusFlag.FLAG_TEST_XT_ADD_SUCCESS && TextUtils.equals(event.residentId, residentId)) {
            mPresenter.loadRecord(residentId);
        }
    }

    @Override
    public void loadRecord(List<TestRecord> records, boolean hasMore) {
        mAdapter.replaceData(records);
        if (hasMore) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onFailed(String msg) {
        mAdapter.loadMoreFail();
        ToastUtils.error(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }
}
