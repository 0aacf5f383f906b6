/*
 * First step of registration: collects a phone number and loads the app's about settings before
 * moving on. Tapping next asks the presenter for the settings, and model, the EntityView callback,
 * runs the phone check only when they arrive. It copies each non-empty setting into the app model,
 * then opens RegSecondActivity with the phone and wallet price and closes this screen. One Bundle,
 * created in initAllMembersView, is cleared and refilled before each navigation.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.AboutBean;
import com.pv.pvtrades.presenter.AboutPresenter;
import com.pv.pvtrades.view.base.EntityView;
import com.pv.pvtrades.web.WebViewActivity;

public class RegFirstActivity extends ToolBarColorActivity<AboutPresenter> implements EntityView<AboutBean> {
    ImageView mIvBack;
    TextView mTvTitle;
    EditText mEtPhone;
    /**
     * Shared by every navigation from this screen, so it is cleared before each use.
     */
    private Bundle bundle;

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mTvTitle.setText(getString(R.string.bind_zhuce));
        bundle = new Bundle();
    }

    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenter(getContext());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_next:
                // The phone is not checked here; the check runs in model once the about response
                // comes back.
                presenter.about(rootView);
                break;
            case R.id.tv_protocol:
                // Clearing removes keys left over from an earlier navigation, such as the phone,
                // before the web page's url and title are added.
                bundle.clear();
                bundle.putString("url", BaseApp.getModel().getBaseUrl()+"api.php/Detail/protocol");
                bundle.putString("title", getString(R.string.bind_yhxieyi));
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_policy://隐私政策
                bundle.clear();
                bundle.putString("url", BaseApp.getModel().getBaseUrl()+"api.php/Detail/yinsi");
                bundle.putString("title", getString(R.string.voide_yszhengce));
                startActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    @Override
    public void model(AboutBean data) {
        // The field is read when the response arrives, so text typed while the request was loading
        // is what gets used.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast(getString(R.string.adds_dhhmbnweikong));
            return;
        }
        // Each setting is stored only if non-empty, so an empty value in the response keeps the
        // one already saved.
        if (!TextUtils.isEmpty(data.experience1)) {
            BaseApp.getModel().setExpend_min1(data.experience1);
        }
        if (!TextUtils.isEmpty(data.experience2)) {
            BaseApp.getModel().setExpend_min2(data.experience2);
        }
        if (!TextUtils.isEmpty(data.store_price)) {
            BaseApp.getModel().setBackground(data.store_price);
        }
        if (!TextUtils.isEmpty(data.tel)) {
            BaseApp.getModel().setUserPhone(data.tel);
        }
        bundle.clear();
        bundle.putString("phone", phone);
        // The wallet price is passed on as received, with no emptiness check.
        bundle.putString("wallet_price", data.wallet_price);
        startActivity(RegSecondActivity.class, bundle);
        // Closing this step means going back from the second step does not return here.
        finish();
    }
}
