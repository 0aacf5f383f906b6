/*
 * Final screen with the same title and no toolbar button; it shows activity_cast_4 and has no
 * presenter.
 */
package com.pv.pvtrades.activity;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;

public class Cast4Activity extends ToolBarColorActivity {




    @Override
    protected String provideTitle() {
        return "成为主播";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cast_4;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, because this screen makes no requests.
        return null;
    }



}
