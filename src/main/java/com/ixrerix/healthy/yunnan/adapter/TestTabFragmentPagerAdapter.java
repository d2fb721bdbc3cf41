/*
 * Builds one test record page per family member: each page is a new TestRecordFragment given the
 * member's residentId under the key "id", and titled with the member's realName.
 */
package com.ixrerix.healthy.yunnan.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrerix.common.bean.FamilyPeople;
import com.ixrerix.healthy.yunnan.ui.test.record.TestRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class TestTabFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fm;
    private List<FamilyPeople> familyPeople;

    public TestTabFragmentPagerAdapter(FragmentManager fm, List<FamilyPeople> familyPeople) {
        super(fm);
        this.fm = fm;
        this.familyPeople = familyPeople;
    }

    @Override
    public int getCount() {
        return familyPeople.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call; the pager only calls getItem when it finds no
        // fragment already stored under the page's item id.
        TestRecordFragment fragment = new TestRecordFragment();
        Bundle args = new Bundle();
        args.putString("id", familyPeople.get(position).residentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // The member object's hash is the page id, so a stored fragment is matched to a member
        // rather than to a position.
        return familyPeople.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return familyPeople.get(position).realName;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone on notifyDataSetChanged, so the pager instantiates each
        // page again and reuses only fragments whose id still matches.
        return POSITION_NONE;
    }
}
