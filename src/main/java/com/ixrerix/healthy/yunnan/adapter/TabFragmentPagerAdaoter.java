/*
 * Pages a fixed fragment list with optional tab titles; the page count follows the fragment list,
 * not the title array.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentPagerAdaoter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private String[] titles;

    public TabFragmentPagerAdaoter(FragmentManager manager, List<Fragment> fragmentList, String[] tabTitles) {
        super(manager);
        mFragmentList = fragmentList;
        titles = tabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the list returns the first fragment instead of throwing, e.g.
        // position 3 with 3 fragments gives fragment 0.
        return position < mFragmentList.size() ? mFragmentList.get(position) : mFragmentList.get(0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null or empty titles give a null page title.
        if (titles != null && titles.length > 0) {
            return titles[position];
        }
        return null;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
