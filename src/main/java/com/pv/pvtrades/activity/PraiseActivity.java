/*
 * Shows a product's reviews in tabbed pages. On start it asks the presenter for the review counts
 * of the product id passed in the extras. model then appends each count to its tab title and
 * creates the pager adapter only once, so later calls just relabel the tabs. Each page is a
 * fragment from FragmentFactory for that product.
 */
package com.pv.pvtrades.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ComBean;
import com.pv.pvtrades.factory.FragmentFactory;
import com.pv.pvtrades.presenter.PraisePresenter;
import com.pv.pvtrades.view.base.EntityView;

/**
 * 商品评价
 */
public class PraiseActivity extends ToolBarColorActivity<PraisePresenter> implements EntityView<ComBean> {

    SlidingTabLayout mTabs;
    ViewPager mRechargeVg;
    private MainFragmentStateAdapter mAdapter;
    private String[] mMainTitles;
    private String mProductId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mProductId = getIntent().getExtras().getString("productId");
        presenter.getList(rootView,1,mProductId,1);

    }



    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_yhpingjia);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public PraisePresenter createPresenter() {
        return new PraisePresenter();
    }

    @Override
    public void model(ComBean data) {
        mMainTitles = getResources().getStringArray(R.array.my_praise);
        // The string array must hold at least three titles. For example, with count1 equal to 12,
        // the first title becomes that title, a space and 12.
        mMainTitles[0] = mMainTitles[0] + " " + data.count1;
        mMainTitles[1] = mMainTitles[1] + " " + data.count2;
        mMainTitles[2] = mMainTitles[2] + " " + data.count3;
        // The adapter and the links between pager and tabs are set up only on the first result,
        // while the tab titles are refreshed on every call.
        if (mAdapter == null) {
            mAdapter = new MainFragmentStateAdapter(getSupportFragmentManager());
            mRechargeVg.setAdapter(mAdapter);
            mTabs.setViewPager(mRechargeVg);
            mRechargeVg.setOffscreenPageLimit(3);
        }
        mTabs.notifyDataSetChanged();
    }


    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.getFragment(position, mProductId, 7);
        }

        @Override
        public int getCount() {
            // Reports zero pages until model has loaded the titles.
            return null != mMainTitles ? mMainTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the array that model filled last, so changed counts appear after
            // notifyDataSetChanged.
            return mMainTitles[position];
        }

    }


}
