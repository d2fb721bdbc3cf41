/*
 * Shows the message records from one sender in a refreshable list. Routing extras supply the
 * toolbar title and the sender id, and Dagger supplies the presenter. The presenter fills the
 * RecyclerView through the BaseView callbacks. The first load shows a loading overlay.
 * Pull-to-refresh reloads page 1, and pull-up asks for the next page. onFinsh hides the overlay
 * and stops both refresh animations.
 */
package com.ixrerix.healthy.yunnan.ui.my.message.my.list;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixrerix.common.bean.MsgInfo;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;
import com.ixrerix.healthy.yunnan.ui.my.message.my.list.adapter.MyMsgInfoAdapter;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Callers must navigate to this exact path, passing "title" and "senderId" extras.
 */
@Route(path = "/app/my/message/info/activity")
public class MsgInfoActivity extends BaseActivity implements MsgInfoContract.BaseView {

    @Autowired
    String title;

    @Autowired
    long senderId;

    @Inject
    MsgInfoPresenter mPresenter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    @BindView(R.id.rl_load_data)
    RelativeLayout rl_load_data;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MyMsgInfoAdapter mAdapter;

    private List<MsgInfo> records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger injection must run before loadRecord is called below, because that call uses
        // mPresenter.
        DaggerMsgInfoComponent.builder().appComponent(App.get().getAppComponent()).msgInfoModule(new MsgInfoModule(this))
                .build().inject(this);
        // This must run before title and senderId are read below; if it did not, the toolbar would
        // show null and the presenter would load sender 0.
        ARouter.getInstance().inject(this);
        toolbar.setNavigationOnClickListener(v -> MsgInfoActivity.this.finish());
        tv_title.setText(title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no data. Rows appear only once the presenter calls loadRecord.
        mAdapter = new MyMsgInfoAdapter(null, mContext);
        mRecyclerView.setAdapter(mAdapter);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The overlay stays visible until onFinsh hides it, whether the load succeeds or fails.
        rl_load_data.setVisibility(View.VISIBLE);
        mPresenter.loadRecord(senderId);
        // A refresh restarts at page 1, and the presenter then replaces the whole list.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            mPresenter.loadRecord(senderId);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mPresenter.loadMoreData(senderId);
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_message_info;
    }

    @Override
    public void noData() {

    }

    @Override
    public void noMoreData() {
        // Only ends the load-more animation. The presenter sends no request in this case.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void loadRecord(List<MsgInfo> records) {
        // The presenter passes its accumulated list of every page loaded so far. The adapter's
        // data is therefore replaced as a whole, not appended to.
        this.records = records;
        mAdapter.replaceData(this.records);
    }

    @Override
    public void onFinsh() {
        endLoading();
        rl_load_data.setVisibility(View.GONE);
        // Both animations are finished because this one callback ends both refreshes and
        // load-mores.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFailed(String msg) {
        // The presenter sends a fixed string resource here, not the details of the error.
        ToastUtils.error(msg);
    }
}
