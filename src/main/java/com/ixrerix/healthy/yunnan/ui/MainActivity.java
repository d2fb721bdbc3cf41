/*
 * Builds the home screen as four pager pages: three news channels and the shop. Tab titles come
 * from string resources, and the adapter takes the fragment list and the titles array together, so
 * both must keep the same order and length. The screen opens on the recommend channel, then starts
 * an app update check whose result is kept in Config.
 */
package com.ixrerix.healthy.yunnan.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.ixrerix.common.Config;
import com.ixrerix.common.update.AppUpdate;
import com.ixrerix.common.update.AppUpdateListener;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.adapter.TabFragmentPagerAdaoter;
import com.ixrerix.healthy.yunnan.enums.NewsType;
import com.ixrerix.healthy.yunnan.ui.base.BaseActivity;
import com.ixrerix.healthy.yunnan.ui.news.content.NewsContentFragment;
import com.ixrerix.healthy.yunnan.ui.shop.ShopFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: the follow, recommend and video channels and the shop as tabs; checks for a new
 * version of the app on start.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tl_main_tab)
    TabLayout mTabLayout;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BaseActivity's onCreate sets the content view and binds mTabLayout and mViewPager, so
        // those fields are usable only after this call.
        super.onCreate(savedInstanceState);
        // The order must match the titles: follow, recommend, video, shop.
        String[] titles = {getString(R.string.main_tab_follow), getString(R.string.main_tab_recommend),
                getString(R.string.main_tab_video), getString(R.string.main_tab_shop)};
        // Each channel is the same NewsContentFragment class, told apart only by the NewsType
        // value and the title in its arguments.
        mFragments.add(newsFragment(NewsType.FOLLOW.toValue(), titles[0]));
        mFragments.add(newsFragment(NewsType.RECOMMEND.toValue(), titles[1]));
        mFragments.add(newsFragment(NewsType.VIDEO.toValue(), titles[2]));
        mFragments.add(new ShopFragment());
        mViewPager.setAdapter(new TabFragmentPagerAdaoter(getSupportFragmentManager(), mFragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
        // The recommend channel opens first.
        mViewPager.setCurrentItem(1);

        AppUpdate.getInstance().checkAppUpdate(this, new AppUpdateListener() {
            @Override
            public void updateListener(int flag) {
                // A flag of 0 is logged as a new version; any other value is logged as latest.
                Log.i(TAG, "update check: " + (flag == 0 ? "new version" : "latest"));
            }

            @Override
            public void isHaveAppUpdate(boolean haveUpdate, String versionName) {
                // The result lives in static Config fields and lasts for the life of the process.
                Config.HAVE_VERSION_APP = haveUpdate;
                Config.VERSION_NAME = versionName;
            }
        });
    }

    /**
     * Arguments go in a Bundle instead of a constructor, so the system can recreate the fragment
     * with the same id and name.
     */
    private static Fragment newsFragment(int id, String name) {
        Bundle args = new Bundle();
        args.putInt(NewsContentFragment.ARG_ID, id);
        args.putString(NewsContentFragment.ARG_NAME, name);
        NewsContentFragment fragment = new NewsContentFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
