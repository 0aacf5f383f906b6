/*
 * Shows a tabbed pager of fragments titled from the my_power string array and opens it on the tab
 * index given by the intent's "id" extra, which defaults to 0. initAllMembersView loads the
 * titles, links the adapter, pager and tab strip, makes the activity the click listener for
 * tvBack, and selects the start tab. onCreate also calls ButterKnife.bind after the base setup.
 * Only tvBack has a handler, and it closes the screen.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.factory.FragmentFactory;

public class MyPowerAvtivity extends ToolBarColorActivity implements View.OnClickListener {

    /**
     * Set by MyPowerAvtivity$$ViewBinder, along with vpPower, tvBack and tvLevel.
     */
    SlidingTabLayout stbTabs;
    ViewPager vpPower;
    TextView tvBack;

    private String[] mMainTitles;
    private MainFragmentStateAdapter mAdapter;
    TextView tvLevel;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Read before the adapter is built, since the page count and titles come from it.
        mMainTitles = getResources().getStringArray(R.array.my_power);
        mAdapter = new MainFragmentStateAdapter(getSupportFragmentManager());
        vpPower.setAdapter(mAdapter);
        stbTabs.setViewPager(vpPower);
        // Clicks on tvBack go to onClick below.
        tvBack.setOnClickListener(this);

        // ViewPager clamps an out-of-range index. For example, with three titles an id of 5 opens
        // tab 2 and a negative id opens tab 0.
        int anInt = getIntent().getIntExtra("id", 0);
        vpPower.setCurrentItem(anInt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
    protected int provideContentViewId() {
        return R.layout.activity_my_power;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

        }
    }

    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {
        public MainFragmentStateAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // The factory gets the tab index and the fixed value 8.
            return FragmentFactory.getFragment(position, 8);
        }

        @Override
        public int getCount() {
            // Gives 0 pages until the titles array is set.
            return mMainTitles != null ? mMainTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position is below getCount, so it falls inside the titles array.
            return mMainTitles[position];
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
