/*
 * Entry screen for teenager mode. Its confirm button opens the set-password screen when no "pwd"
 * extra was passed, or the open-with-password screen when one was passed. Either way this screen
 * then closes.
 */
package com.pv.pvtrades.activity;

import android.text.TextUtils;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;

public class TeenagerModeActivity extends ToolBarColorActivity {


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teenager_mode;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, because this screen sends no requests.
        return null;
    }


    public void onViewClicked() {
        String pwd = getIntent().getStringExtra("pwd");
        // TextUtils.isEmpty treats both a missing extra and an empty string as having no password.
        if(TextUtils.isEmpty(pwd)){
            startActivity(TeenagerPwdActivity.class);
        }else {
            startActivity(TeenagerPwdOpenActivity.class);
        }
        finish();
    }
}
