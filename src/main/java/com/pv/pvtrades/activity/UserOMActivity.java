/*
 * A tabbed screen where each tab is a fragment in a ViewPager, and a SlidingTabLayout shows the
 * tab titles. The titles come from the my_order_manager string array, and their count sets how
 * many pages exist. FragmentFactory builds each page by position. initAllMembersView must load the
 * titles before setting the adapter and linking the tabs, because the adapter reads them.
 */
package com.pv.pvtrades.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.factory.FragmentFactory;

public class UserOMActivity extends ToolBarColorActivity {
    SlidingTabLayout mTabs;
    ViewPager mRechargeVg;

    private String[] mMainTitles;
    private MainFragmentStateAdapter mAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mMainTitles = getResources().getStringArray(R.array.my_order_manager);
        mAdapter = new MainFragmentStateAdapter(getSupportFragmentManager());
        mRechargeVg.setAdapter(mAdapter);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild nearby fragments.
        mRechargeVg.setOffscreenPageLimit(5);
        // The tab strip takes its pages and titles from the pager's adapter, so the adapter is set
        // first.
        mTabs.setViewPager(mRechargeVg);

    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_ddguanli);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {
        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The state adapter may drop a fragment and call getItem again for the same position,
            // so a fresh fragment is built on each call.
            Fragment fragment = FragmentFactory.getFragment(position, 6);
            return fragment;
        }

        @Override
        public int getCount() {
            // Before the titles are loaded, the pager reports zero pages instead of failing.
            if (mMainTitles != null) {
                return mMainTitles.length;
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must be below the number of titles; getCount keeps the pager within
            // that range.
            return mMainTitles[position];
        }
    }

}
