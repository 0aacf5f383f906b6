/*
 * Password-change screen that offers two ways to verify the user, each a fragment behind one tab
 * of a segmented tab bar. initAllMembersView builds the tab titles and the fragments in matching
 * order and gives both to the tab bar, which shows the chosen fragment in the fl_change container.
 * The screen uses no presenter.
 */
package com.pv.pvtrades.activity;

import android.support.v4.app.Fragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.fragment.PwdFragment;
import com.pv.pvtrades.fragment.VerifyFragment;

import java.util.ArrayList;

public class ChangePwdActivity extends ToolBarColorActivity {

    SegmentTabLayout mTl;

    private ArrayList<Fragment> mFragments;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_xgmima);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mFragments = new ArrayList<>();
        // Titles and fragments are paired by index: tab 0 shows PwdFragment and tab 1 shows
        // VerifyFragment. Both lists must keep the same length and order.
        String[] mTitles = {
                getString(R.string.bind_mmyanzheng),
                getString(R.string.bind_yzmyanzheng)};
        mFragments.add(PwdFragment.getInstance());
        mFragments.add(VerifyFragment.getInstance());
        mTl.setTabData(mTitles, this, R.id.fl_change, mFragments);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen does no presenter work of its own; the fragments do the
        // password work.
        return null;
    }

}
