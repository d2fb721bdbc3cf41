/*
 * Shows the user's messages as two swipeable tabs, in-site letters and announcements, in one
 * pager. onCreate first injects the presenter through a Dagger component built from the app
 * component and a module that holds this activity as the view. It then inflates the layout, binds
 * the views, and only then wires the back button, fills the fragment list and attaches the pager
 * adapter. The tab strip takes its titles from that adapter. onResume and onPause report to Umeng
 * analytics so it can time the session.
 */
package com.ixrerix.healthy.yunnan.ui.my.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.my.message.my.MyMsgFragment;
import com.ixrerix.healthy.yunnan.ui.my.message.notice.MyMsgNoticeFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的消息（站内信、公告）
 */
@Route(path = "/app/my/message/activity")
public class MessageActivity extends FragmentActivity implements MyMessageContract.BaseView {
    /**
     * The titles match mFragments by index. getPageTitle would throw if there were more fragments
     * than titles.
     */
    private String[] mTitles = {"站内信", "公告"};

    @Inject
    MyMessagePresenter mPresenter;

    @BindView(R.id.mViewpPger)
    ViewPager mViewPager;

    @BindView(R.id.tl_my_message_tab)
    TabLayout mTabLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything reads mPresenter. The module gives this activity to
        // Dagger as MyMessageContract.BaseView.
        DaggerMyMessageComponent.builder().appComponent(App.get().getAppComponent()).myMessageModule(new MyMessageModule(this)).build().inject(this);
        setContentView(R.layout.fragment_message_tab);
        // Binding must come after setContentView, because the @BindView ids are looked up in the
        // inflated layout. The toolbar is null until this call.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(view -> finish());

        // This order sets the tab order: index 0 is in-site letters and index 1 is announcements.
        mFragments.add(new MyMsgFragment());
        mFragments.add(new MyMsgNoticeFragment());

        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        // Must come after setAdapter so the tabs are built from getCount and getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来
        mViewPager.setCurrentItem(0);

    }


    @Override
    public void onResume() {
        super.onResume();    //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {// 返回每一个Fragment对应的PagerTitle
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {// 返回对应的Fragment
            return mFragments.get(position);
        }
    }
}
