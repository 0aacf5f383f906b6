/*
 * Base activity that applies AppTheme, inflates the layout its subclass names, binds views with
 * ButterKnife and hands itself to BaseApp before calling the subclass's init; onDestroy undoes the
 * binding and calls finishActivity on BaseApp.
 */
package com.pv.pvtrades.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;
import com.pv.pvtrades.utils.LanguageUtils;

/**
 * @Description: V2 基类Activity
 */
public abstract class BaseV2Activity extends AppCompatActivity {

    protected abstract int provideContentViewId(Bundle savedInstanceState);

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置启动的界面为AppTheme
        setTheme(R.style.AppTheme);
        // The theme and the app language are set before setContentView so the inflated views
        // pick up both.
        LanguageUtils.applyAppLanguage(this);
        setContentView(provideContentViewId(savedInstanceState));
        ButterKnife.bind(this);
        BaseApp.getInstance().addActivity(this);
        // init runs last, so subclasses can already use bound views there.
        init(savedInstanceState);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        BaseApp.getInstance().finishActivity(this);
    }


}
