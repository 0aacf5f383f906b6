/*
 * A product management screen with one pager tab for each entry in the product-manager title
 * array; each page is a fragment from FragmentFactory. The search text opens ProductSearchActivity
 * with the trimmed keyword in the extras under key. The edit text opens ProductNewActivity. No
 * presenter is used.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.flyco.tablayout.SlidingTabLayout;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.factory.FragmentFactory;

/**
 * 商品管理
 */

public class ProductManagerActivity extends ToolBarColorActivity {

    SlidingTabLayout mTabs;
    ViewPager mRechargeVg;
    EditText et_key;
    private MainFragmentStateAdapter mAdapter;
    private String[] mMainTitles;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_product_manager;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The titles must be loaded before the adapter is attached, because getCount and
        // getPageTitle read them.
        mMainTitles = getResources().getStringArray(R.array.my_product_manager);
        mAdapter = new MainFragmentStateAdapter(getSupportFragmentManager());
        mRechargeVg.setAdapter(mAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        mRechargeVg.setOffscreenPageLimit(4);
        mTabs.setViewPager(mRechargeVg);
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_cpguanli);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.shopping_xjshangpin);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // A blank or space-only keyword shows a hint and opens nothing. For example, three
                // spaces trim to an empty string.
                if (TextUtils.isEmpty(et_key.getText().toString().trim())){
                    toast(getString(R.string.shopping_shuoming13));
                    return;
                }
                Bundle bundle = new Bundle();
                // ProductSearchActivity reads this key string in createPresenter.
                bundle.putString("key",et_key.getText().toString().trim());
                startActivity(ProductSearchActivity.class,bundle);
                break;
            case R.id.tv_edit:
                startActivity(ProductNewActivity.class);

                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private class MainFragmentStateAdapter extends FragmentStatePagerAdapter {

        public MainFragmentStateAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built from its position plus the same second argument, 4.
            return FragmentFactory.getFragment(position, 4);
        }

        @Override
        public int getCount() {
            return null != mMainTitles ? mMainTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mMainTitles[position];
        }

    }

}
