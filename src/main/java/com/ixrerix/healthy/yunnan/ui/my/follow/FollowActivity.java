package com.ixrerix.healthy.yunnan.ui.my.follow;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixrerix.common.bean.Attention;
import com.ixrerix.common.bean.AuthorInfo;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;
import com.ixrerix.healthy.yunnan.ui.my.follow.adapter.FollowAdapter;
import com.ixrerix.healthy.yunnan.ui.my.follow.listener.FollowOnClickListener;
import com.ixrerix.healthy.yunnan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The authors the logged-in user follows; a row's unfollow (confirmed in FollowAdapter) is sent to
 * the server and the row removed.
 */
@Route(path = "/app/my/follow/activity")
public class FollowActivity extends BaseActivity implements FollowContract.BaseView, FollowOnClickListener {

    @Inject
    FollowPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_load_data)
    RelativeLayout rl_load_data;

    private FollowAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerFollowComponent.builder()
                .appComponent(App.get().getAppComponent())
                .followModule(new FollowModule(this))
                .build()
                .inject(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FollowAdapter(new ArrayList<>(), this);
        mRecyclerView.setAdapter(mAdapter);
        rl_load_data.setVisibility(View.VISIBLE);
        mPresenter.loadData();
    }

    @Override
    public void loadData(List<Attention> attentions) {
        rl_load_data.setVisibility(View.GONE);
        mAdapter.replaceData(attentions);
    }

    @Override
    public void noData() {
        rl_load_data.setVisibility(View.GONE);
        mAdapter.replaceData(new ArrayList<>());
        mAdapter.setEmptyView(R.layout.layout_state_empty);
    }

    /**
     * Called by FollowAdapter once the user confirmed the unfollow.
     */
    @Override
    public void onClickListener(int position, String id) {
        if (position >= 0) {
            mPresenter.userCancelAttention(position, id);
        }
    }

    @Override
    public void onCancelSuccess(int position, String id) {
        List<Attention> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(data.get(i).id)) {
                mAdapter.remove(i);
                break;
            }
        }
        if (data.isEmpty()) {
            noData();
        }
        // The news lists and author pages that are open reload their follow state.
        EventBus.getDefault().post(new AuthorInfo());
    }

    @Override
    public void onFailed(String msg) {
        rl_load_data.setVisibility(View.GONE);
        ToastUtils.error(msg);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_follow;
    }
}
