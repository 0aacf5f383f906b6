/*
 * Shows a tabbed pager of fragments titled from the my_next string array, plus a rule link that
 * opens a web page. initAllMembersView loads the titles, attaches the adapter to the pager and the
 * pager to the tab strip, and shows the rule text. Clicks on the back icon and the rule link reach
 * onViewClicked through MyNextActivity$$ViewBinder. The screen has no presenter.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.factory.FragmentFactory;
import com.pv.pvtrades.web.WebViewActivity;

public class MyNextActivity extends ToolBarColorActivity {

    /**
     * Filled by MyNextActivity$$ViewBinder, like the two view fields below.
     */
    SlidingTabLayout mTabs;
    ViewPager mRechargeVg;
    TextView rule_description;
    private String[] mMainTitles;
    private MainFragmentStateAdapter mAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Loaded before the adapter is used, because getCount and getPageTitle read this array.
        mMainTitles= getResources().getStringArray(R.array.my_next);
        mAdapter=new MainFragmentStateAdapter(getSupportFragmentManager());
        mRechargeVg.setAdapter(mAdapter);
        // SlidingTabLayout.setViewPager rejects a pager without an adapter, so setAdapter has to
        // come first.
        mTabs.setViewPager(mRechargeVg);
        rule_description.setText(getString(R.string.other_tgguize));
        rule_description.setVisibility(View.VISIBLE);
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.other_wdtuandui);
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_next;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rule_description:
                Bundle bundle=new Bundle();
                // Builds the page address by appending the spread path directly to the app's base
                // URL, with no separator added.
                bundle.putString("url", BaseApp.getModel().getBaseUrl()+"api.php/Detail/spread");
                bundle.putString("title",getString(R.string.other_tgguize));
                startActivity(WebViewActivity.class,bundle);
                break;
        }
    }
    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Passes the tab index and the fixed value 2 to the factory; MyPowerAvtivity passes 8
            // instead.
            return FragmentFactory.getFragment(position, 2);
        }

        @Override
        public int getCount() {
            // Reports 0 pages if the titles are not loaded yet.
            return mMainTitles != null ? mMainTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position stays below getCount, which is the length of this array.
            return mMainTitles[position];
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
