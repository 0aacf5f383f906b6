/*
 * Hosts a tabbed pager whose page count and titles come from the guanzhu_title string array. It
 * keeps the shared static Const.GUANZHU in step with what is visible: the current tab index while
 * shown, -1 while hidden. When this fragment is hidden or shown, it forwards pause and resume to
 * its child pages by hand. The inner adapter builds pages on demand and tells the outgoing and
 * incoming page through FragmentLifecycle whenever the primary page changes.
 */
package com.pv.pvtrades.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.interfaces.FragmentLifecycle;

import java.util.List;

public class GuanZhuFragment extends ToolBarFragment {

    private String[] mMainTitles;

    private FragmentViewPageAdapter mAdapter;
    ViewPager mVgAttention;
    SlidingTabLayout mTabs;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_guanzhu;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Must be loaded before the adapter is attached, because getCount and getPageTitle read
        // this array.
        mMainTitles = getResources().getStringArray(R.array.guanzhu_title);
        mAdapter = new FragmentViewPageAdapter(getChildFragmentManager());
        mVgAttention.setAdapter(mAdapter);
        // The tab strip takes its titles and count from the pager's adapter, so setAdapter has to
        // run before this.
        mTabs.setViewPager(mVgAttention);
        mVgAttention.setCurrentItem(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (hidden) {
            Const.GUANZHU = -1;
            // Hiding a fragment does not pause its children by itself, so each child is paused
            // here.
            for (Fragment fragment : fragments) {
                fragment.onPause();
            }
        } else {
            // Const.GUANZHU holds the visible tab index, or -1 while this fragment is hidden. The
            // pager's current page fragment is the one resumed.
            Const.GUANZHU = mTabs.getCurrentTab();
            if (Const.GUANZHU != -1 && mAdapter.getCurrentFragment() != null) {
                ((Fragment) mAdapter.getCurrentFragment()).onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing still records the real tab; only onHiddenChanged(true) and a resume while hidden
        // write -1.
        Const.GUANZHU = mTabs.getCurrentTab();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHidden()) {
            Const.GUANZHU = -1;
        } else {
            Const.GUANZHU = mTabs.getCurrentTab();
        }
    }

    private class FragmentViewPageAdapter extends FragmentStatePagerAdapter {
        private FragmentLifecycle mCurrentFragment;

        public FragmentViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 gives an AttentionFragment, and position 0 or anything past 1 gives a
            // ShopMainFragment. With a three-entry title array, for example, index 2 would show a
            // second shop page.
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new ShopMainFragment();
                    break;
                case 1:
                    fragment = new AttentionFragment();
                    break;
                default:
                    fragment = new ShopMainFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mMainTitles.length;
        }

        /**
         * Every page object must implement FragmentLifecycle or the cast below throws. Because
         * pages are compared by reference, repeated calls for the same page only reach the
         * superclass.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
//getCurrentFragment 记录当前的 Fragment 是谁
            //setPrimaryItem 这个方法是 Fragment 在状态改变的时候都会调用的一个方法
            if (getCurrentFragment() != object) {
                // Only a previously current page is paused, so the very first page shown gets just
                // onFragmentResume.
                if (mCurrentFragment != null) {
                    //通知之前的 Fragment
                    mCurrentFragment.onFragmentPause();
                }
                //将当前 Fragment 的引用赋值给 mCurrentFragment
                mCurrentFragment = ((FragmentLifecycle) object);
                //通知当前的 Fragment
                mCurrentFragment.onFragmentResume();
            }
            super.setPrimaryItem(container, position, object);
        }

        public FragmentLifecycle getCurrentFragment() {
            return mCurrentFragment;
        }
    }
}
