/*
 * A screen with no logic of its own. It shows the activity_user_more layout under the bind_gengduo
 * title, with no presenter, no toolbar button and no setup beyond the base class.
 */
package com.pv.pvtrades.activity;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;

public class UserMoreActivity extends ToolBarColorActivity{

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_gengduo);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    public BasePresenter createPresenter() {
        // A null presenter means this screen fetches nothing itself.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_more;
    }

    @Override
    protected String provideButton() {
        return null;
    }

}
