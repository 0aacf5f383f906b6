/*
 * Success screen opened after a claim completes with rb1 selected. It supplies an empty title, no
 * toolbar button, the activity_fuli_success layout and no presenter.
 */
package com.pv.pvtrades.activity;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;

/**
 * 福利成功
 */
public class FuLiSuccessActivity extends ToolBarColorActivity {


    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fuli_success;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
