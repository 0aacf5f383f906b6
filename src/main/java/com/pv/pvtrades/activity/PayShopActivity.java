package com.pv.pvtrades.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.AboutBean;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.presenter.OpenPresenter;
import com.pv.pvtrades.view.OpenView;

/**
 * Store-opening fee: shows the fee (AboutBean.store_price), takes the payment method (1 Alipay,
 * 2 WeChat) and asks Store/storePay for the payment order. No payment SDK is in this build, so an
 * accepted order stays unpaid and the user is told so; any other reply shows the server message.
 */
public class PayShopActivity extends ToolBarColorActivity<OpenPresenter> implements OpenView<PayBean> {
    TextView mTvPrice;
    RadioGroup mRgPay;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_shop;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.pay_shop_title);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public OpenPresenter createPresenter() {
        return new OpenPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.about(rootView);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                presenter.pay(rootView, mRgPay.getCheckedRadioButtonId() == R.id.rb_wechat ? 2 : 1);
                break;
        }
    }

    @Override
    public void success(AboutBean bean) {
        mTvPrice.setText(getString(R.string.pay_shop_fee, bean.store_price));
    }

    /**
     * OpenPresenter puts the server code in pay_method and its message in alipay, and calls this
     * on OkHttp's thread.
     */
    @Override
    public void model(final PayBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("200".equals(bean.pay_method)) {
                    toast(getString(R.string.pay_unavailable));
                } else if (!TextUtils.isEmpty(bean.alipay)) {
                    toast(bean.alipay);
                }
            }
        });
    }
}
