/*
 * Static screen titled with the shopping_yhpingjia string. It inflates activity_user_evaluate and
 * supplies no presenter or toolbar button text, leaving the rest to ToolBarColorActivity.
 */
package com.pv.pvtrades.activity;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;

public class UserEvaluateActivity extends ToolBarColorActivity {

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_yhpingjia);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_evaluate;
    }
}
