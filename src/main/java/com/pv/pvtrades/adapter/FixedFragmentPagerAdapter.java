/*
 * Feeds a fixed array of fragments to a ViewPager and supplies tab titles from a title array or
 * from the fragments themselves.
 */
package com.pv.pvtrades.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 用于设置ViewPager的的Adapter
 */
public class FixedFragmentPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] mFragments = null;
    private String[] mTitles = null;

    public FixedFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 设置要显示的Fragment
     */
    public void setFragmentList(Fragment... fragmentList) {
        // Setting the fragments triggers a refresh, while setTitles does not, so titles set after
        // the fragments appear only when the pager refreshes again.
        this.mFragments = fragmentList;
        notifyDataSetChanged(); // 更新数据
    }

    /**
     * 设置标题
     */
    public void setTitles(String... titles) {
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position]; // 根据position返回对应位置的Fragment
    }

    @Override
    public int getCount() {
        // With no fragments set the count is 0, so getItem and getPageTitle are not called.
        return mFragments == null ? 0 : mFragments.length; // 返回Tab总数
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array is used only when its length matches the fragment count; otherwise a
        // fragment implementing PageTitle names itself, and any other gets an empty title.
        if (mTitles != null && mTitles.length == getCount()) {
            return this.mTitles[position];
        }

        Fragment fragment = mFragments[position];
        if (fragment instanceof PageTitle) {
            return ((PageTitle) fragment).getPageTitle();
        }
        return "";
    }

    public interface PageTitle {
        CharSequence getPageTitle();
    }
}
