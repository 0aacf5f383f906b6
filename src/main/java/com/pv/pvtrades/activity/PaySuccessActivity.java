/*
 * Shows a fixed layout under an empty title with no title-bar button and no presenter, so it
 * issues no requests of its own.
 */
package com.pv.pvtrades.activity;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;

/**
 * "Payment succeeded" page shown after a paid welfare claim.
 */
public class PaySuccessActivity extends ToolBarColorActivity {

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
        return R.layout.activity_pay_success;
    }

    /**
     * Null presenter: the page has nothing to load.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
