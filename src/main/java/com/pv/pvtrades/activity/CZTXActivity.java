/*
 * Two-tab screen that pairs a sliding tab strip with a pager of two fragments and opens on the tab
 * given in the intent. The titles are added before the adapter is set, because the adapter takes
 * its page count and titles from that list. As pages change, the adapter pauses the fragment shown
 * before and resumes the new one through FragmentLifecycle.
 */
package com.pv.pvtrades.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.fragment.ChongZhi2Fragment;
import com.pv.pvtrades.fragment.TiXian2Fragment;
import com.pv.pvtrades.interfaces.FragmentLifecycle;

import java.util.ArrayList;
import java.util.List;

public class CZTXActivity extends ToolBarColorActivity {

    SlidingTabLayout cztx_tabs;
    ViewPager cztx_viewpager;

    private FragmentViewPageAdapter mAdapter;

    /**
     * Tab titles; their order must match the positions handled in getItem.
     */
    private List<String> mMainTitles = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cztx;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mMainTitles.add(getString(R.string.cztx_2_cz));
        mMainTitles.add(getString(R.string.cztx_2_tx));
        mAdapter = new FragmentViewPageAdapter(getSupportFragmentManager());
        cztx_viewpager.setAdapter(mAdapter);
        cztx_tabs.setViewPager(cztx_viewpager);
        try {
            // Reads the starting tab under the POSITION key, defaulting to 0. Any exception is
            // swallowed and position keeps its current value.
            position = getIntent().getIntExtra(POSITION, 0);
        } catch (Exception e) {

        }
        cztx_viewpager.setCurrentItem(position);
    }

    /**
     * Set at construction, so it is already 0 when initAllMembersView reads the intent.
     */
    private int position = 0;
    public static final String POSITION = "postion";

    public void myClick(View v) {
        if (v.getId() == R.id.cztx_back){
            finish();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    private class FragmentViewPageAdapter extends FragmentStatePagerAdapter {
        /**
         * Fragment currently marked as primary; it stays null until the first setPrimaryItem call.
         */
        private FragmentLifecycle mCurrentFragment;

        public FragmentViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ChongZhi2Fragment();
                case 1:
                    return new TiXian2Fragment();
            }
            // Only positions 0 and 1 have fragments; any other position returns null.
            return null;
        }

        @Override
        public int getCount() {
            return mMainTitles.size();
        }

        /**
         * fragment切换时调用 暂停/开始
         * @param container
         * @param position
         * @param object
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this repeatedly, and the identity check makes pause and resume fire
            // only when the primary page changes. The cast requires every page fragment to
            // implement FragmentLifecycle; otherwise it throws ClassCastException.
            if (getCurrentFragment() != object) {
                FragmentLifecycle fragmentToHide = mCurrentFragment;
                if (fragmentToHide != null) {
                    fragmentToHide.onFragmentPause();
                }

                mCurrentFragment = ((FragmentLifecycle) object);
                mCurrentFragment.onFragmentResume();
            }
            super.setPrimaryItem(container, position, object);
        }

        public FragmentLifecycle getCurrentFragment() {
            return mCurrentFragment;
        }
    }

}
