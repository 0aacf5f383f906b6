/*
 * Shows the user's collections as swipeable tabs, one page per entry of the my_collect string
 * array. initAllMembersView loads the titles, builds a state pager adapter whose pages come from
 * FragmentFactory, sets it on the ViewPager and then links the tab strip. Page count and tab
 * titles both come from that array, so a new tab needs an extra array entry plus a FragmentFactory
 * page for that position.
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

public class CollectActivity extends ToolBarColorActivity {

    SlidingTabLayout mTabs;
    ViewPager mRechargeVg;
    private String[] mMainTitles;
    private MainFragmentStateAdapter mAdapter;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_collect;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.menu_wdshoucang);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Titles must be loaded before the adapter is set, since getCount and getPageTitle read
        // them.
        mMainTitles = getResources().getStringArray(R.array.my_collect);
        FragmentManager fragmentManager = getSupportFragmentManager();
        mAdapter = new CollectActivity.MainFragmentStateAdapter(fragmentManager);
        mRechargeVg.setAdapter(mAdapter);
        // Keeps two pages on each side of the current one alive; with three titles, every page
        // stays built while swiping.
        mRechargeVg.setOffscreenPageLimit(2);
        // Linked after setAdapter, so the tab strip builds its tabs from the adapter's count and
        // titles.
        mTabs.setViewPager(mRechargeVg);
    }

    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {
        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page comes from FragmentFactory with the tab index and the fixed argument 3;
            // the state adapter may call this again after a far page was destroyed.
            return FragmentFactory.getFragment(position, 3);
        }

        @Override
        public int getCount() {
            // Returns 0 until titles are loaded, so the pager shows no pages instead of reading a
            // null array.
            return mMainTitles != null ? mMainTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }
    }

}
