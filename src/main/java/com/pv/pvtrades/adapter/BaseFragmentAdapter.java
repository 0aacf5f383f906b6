/*
 * Supplies a ViewPager with fragments and optional tab titles. setFragments removes the previous
 * fragments from the FragmentManager before swapping in the new list. getItemPosition returns
 * POSITION_NONE, so notifyDataSetChanged makes the pager drop and rebuild every page. Together
 * these make a replaced list show the new fragments instead of cached ones.
 */
package com.pv.pvtrades.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {


    protected List<Fragment> fragmentList = new ArrayList<>();

    private List<String> mTitles;


    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        fragmentList = fragments;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> list) {
        super(fm);
        mTitles = list;
        setFragments(fm, fragments, list);
    }


    public void setFragments(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        mTitles = titles;
        if (this.fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragmentList) {
                ft.remove(f);
            }
            // commitAllowingStateLoss lets the commit proceed after state is saved.
            // executePendingTransactions applies the removals at once, so FragmentPagerAdapter
            // cannot find the old fragments by their tags and reuse them.
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        this.fragmentList = fragments;
        notifyDataSetChanged();

    }


    @Override
    public CharSequence getPageTitle(int position) {

        if (mTitles == null || mTitles.size() == 0) {
            return "";
        }
        // Throws an IndexOutOfBoundsException when there are fewer titles than pages.
        return mTitles.get(position);
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
