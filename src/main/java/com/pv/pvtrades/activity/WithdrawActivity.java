/*
 * Entry screen for a withdrawal. Each resume reloads the member profile through MyPresenter, and
 * model() shows the balance and labels each payout channel as needing binding or ready to
 * withdraw. A click on an unbound channel opens its bind screen. A click on a bound channel opens
 * WithLastActivity with expend_type 1 (Alipay) or 2 (WeChat) and finishes this screen, and tv_edit
 * opens the withdrawal history.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.presenter.MyPresenter;
import com.pv.pvtrades.view.ChangeView;
import com.pv.pvtrades.widget.MyItemView;

import java.util.List;

public class WithdrawActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {

    TextView        mTvMoney;
    MyItemView mTvAlipay;
    MyItemView mTvWechat;
    private MyBean mBean;

    @Override
    protected void onResume() {
        super.onResume();
        presenter.my(rootView);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.withdraw_txmingxi);
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.withdraw_yetixian);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    public void model(MyBean model) {
        mBean = model;
        mTvMoney.setText(mBean.expend_money);
        // Alipay counts as bound only when both the account and the real name are present;
        // WithLastActivity shows the real name.
        if (TextUtils.isEmpty(mBean.alipay)||TextUtils.isEmpty(mBean.trueName)) {
            mTvAlipay.setStatus(getString(R.string.bind_djbangding));
        } else {
            mTvAlipay.setStatus(getString(R.string.bind_djtixian));
        }
        // WeChat counts as bound only when both the WeChat account and the openid are present.
        if (TextUtils.isEmpty(mBean.weixin)||TextUtils.isEmpty(mBean.openid_wx)) {
            mTvWechat.setStatus(getString(R.string.bind_djbangding));
        } else {
            mTvWechat.setStatus(getString(R.string.bind_djtixian));
        }
    }

    @Override
    public void focus(List<String> model) {

    }

    @Override
    public void version(TokenBean model) {

    }

    @Override
    public void success(MyBean model) {

    }

    public void onViewClicked(View view) {
        // Until the first profile arrives mBean is null, so only the history link works; the
        // channel items would otherwise read fields of a null bean.
        if (mBean == null && view.getId() != R.id.tv_edit) return;
        switch (view.getId()) {
            case R.id.miv_alipay: {//支付宝
                Bundle bundle = new Bundle();
                // Uses the same binding test as model(), so the label the user sees matches where
                // the click leads.
                if (TextUtils.isEmpty(mBean.alipay)||TextUtils.isEmpty(mBean.trueName)) {
                    startActivity(AliBindActivity.class);
                } else {
                    bundle.putInt("expend_type", 1);
                    startActivity(WithLastActivity.class, bundle);
                    // Finishing here means that after the withdrawal, WithLastActivity's finish()
                    // does not come back to this screen.
                    finish();
                }
                break;
            }
            case R.id.miv_wechat: {//微信
                Bundle bundle = new Bundle();
                if (TextUtils.isEmpty(mBean.weixin)||TextUtils.isEmpty(mBean.openid_wx)) {
                    startActivity(WechatBindActivity.class);
                } else {
                    // WithLastActivity reads this value to pick the account label and to send the
                    // channel with the withdrawal.
                    bundle.putInt("expend_type", 2);
                    startActivity(WithLastActivity.class, bundle);
                    finish();
                }
                break;
            }
            case R.id.tv_edit:
                startActivity(WithListActivity.class);
                break;
        }
    }
}
