/*
 * Shows the order lists as swipeable tabs. initAllMembersView loads the tab titles from a string
 * array, attaches a state-saving fragment adapter to the pager, and links the tab strip to that
 * pager. The adapter takes its page count from the titles and asks FragmentFactory for each page's
 * fragment. The screen has no presenter.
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

public class OrderManagerActivity extends ToolBarColorActivity {
    SlidingTabLayout mTabs;
    ViewPager mRechargeVg;

    private MainFragmentStateAdapter mAdapter;
    private String[] mMainTitles;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The titles must be loaded before setAdapter, because getCount reads them; setViewPager
        // comes last so the tab strip can read both the pages and their titles.
        mMainTitles = getResources().getStringArray(R.array.order_manager);
        mAdapter = new MainFragmentStateAdapter(getSupportFragmentManager());
        mRechargeVg.setAdapter(mAdapter);
        // Up to four pages are kept alive on each side of the current one; with five titles, for
        // example, every page stays within that range of any other.
        mRechargeVg.setOffscreenPageLimit(4);
        mTabs.setViewPager(mRechargeVg);
    }


    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for each position, with the fixed second argument 5;
            // FragmentStatePagerAdapter calls this only when it needs to create a page.
            return FragmentFactory.getFragment(position, 5);
        }

        @Override
        public int getCount() {
            // The null check makes the pager see zero pages if it asks for a count before the
            // titles are loaded.
            if (mMainTitles != null) {
                return mMainTitles.length;
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // There is no bounds check; the pager only asks for positions below getCount, which is
            // the length of this same array.
            return mMainTitles[position];
        }
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_ddguanli);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen, so null is returned.
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_manager;
    }
}
