/*
 * Screen for changing the payment password. It reuses the change-password layout with a single
 * tab, whose one title is paired with one PwdPayFragment that the segment tab bar places in the
 * fl_change container. The fragment list is created in the constructor and filled in
 * initAllMembersView. There is no presenter.
 */
package com.pv.pvtrades.activity;

import android.support.v4.app.Fragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.fragment.PwdPayFragment;

import java.util.ArrayList;

public class ChangePwdPayActivity extends ToolBarColorActivity {

    SegmentTabLayout mTl;

    private String[] mTitles ;
    private ArrayList<Fragment> mFragments;

    /**
     * Only the empty list is created here; initAllMembersView adds the fragment, and each call to
     * it appends one more.
     */
    public ChangePwdPayActivity(){
        mFragments = new ArrayList<>();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_xgzfmima);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Resources are only available once the activity is attached
        mTitles = new String[]{getString(R.string.bind_mmyanzheng)};
        // Index 0 of mFragments pairs with the single title, so the tab bar shows PwdPayFragment
        // for it.
        mFragments.add(PwdPayFragment.getInstance());
        mTl.setTabData(mTitles, this, R.id.fl_change, mFragments);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
