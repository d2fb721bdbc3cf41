package com.ixrerix.healthy.yunnan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ixrerix.common.bean.NewsCategory;

import java.util.List;

/**
 * Pages come from a ready-made fragment list. Titles come from a parallel category list, so
 * categorys needs an entry for every fragment index.
 */
public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private FragmentManager fm;
    private List<NewsCategory> categorys;

    /**
     * Both lists are stored, not copied. Changes the caller makes show after notifyDataSetChanged.
     */
    public NewsFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<NewsCategory> channels) {
        super(fm);
        this.fm = fm;
        this.categorys = channels;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Each page is tagged by its fragment, so a fragment that was replaced or moved in the list is
     * added anew after notifyDataSetChanged instead of the one that stood at that position.
     */
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categorys.get(position).channelName;
    }

    /**
     * POSITION_NONE makes ViewPager drop and re-add every page on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
