/*
 * Shows Shop items in a two-column grid. onCreate injects the presenter through
 * DaggerShopComponent, onCreateView inflates and binds the views, and onViewCreated sets up the
 * grid and an adapter that starts empty. The no-argument loadData asks the presenter to load, and
 * the list-taking loadData puts results into the adapter. The adapter therefore has to exist
 * before any list arrives.
 */
package com.ixrerix.healthy.yunnan.ui.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.bean.Shop;
import com.ixrerix.healthy.yunnan.ui.base.BaseAppFragment;
import com.ixrerix.healthy.yunnan.view.GridSpacingItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class ShopFragment extends BaseAppFragment implements ShopContract.BaseView {

    @Inject
    ShopPresenter mPresenter;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerview;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    ShopAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before any view exists, so mPresenter is already set when
        // loadData can be called; the module receives this fragment as its BaseView.
        DaggerShopComponent
                .builder()
                .appComponent(App.get().getAppComponent())
                .shopModule(new ShopModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.gridSpacingItem_space_shop), true));
        // Passing null data leaves the adapter empty until a list is delivered.
        mAdapter = new ShopAdapter(null, getContext());
        mAdapter.openLoadAnimation(2);
        // The first three items appear without the load animation, and isFirstOnly(false) plays it
        // again each time an item is bound.
        mAdapter.setNotDoAnimationCount(3);
        mAdapter.isFirstOnly(false);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    @Override
    public void loadData(List<Shop> list) {
        // Swaps in the whole list instead of appending to the current items.
        mAdapter.replaceData(list);
    }
}
