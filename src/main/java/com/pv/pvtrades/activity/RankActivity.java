/*
 * Rank screen that shows the user's avatar, nickname, rank icon and text and a seek bar, and whose
 * one action opens an upgrade page in WebViewActivity. It works without a presenter.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.web.WebViewActivity;
import com.zhouyou.view.seekbar.SignSeekBar;

/**
 * 描述 :  等级的界面
 */
public class RankActivity extends ToolBarColorActivity {

    ImageView mIvHeadPic;
    TextView mTvNickname;
    ImageView mIvRank;
    TextView mTvRank;
    TextView mTvDes;
    SignSeekBar mSeekBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_rank;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.menu_wddengji);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.other_ksshengji));
        // The path is appended to getBaseUrl() as is, with no separator added, so the base URL
        // must end with a slash for the link to be well formed.
        bundle.putString("url", BaseApp.getModel().getBaseUrl() + "api.php/Detail/upgrade");
        startActivity(WebViewActivity.class, bundle);
    }
}
