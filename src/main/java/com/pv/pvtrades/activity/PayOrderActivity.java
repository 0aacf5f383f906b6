package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ConfirmBean;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.presenter.ConfirmPresenter;
import com.pv.pvtrades.view.PayView;

/**
 * Order payment: shows the confirmed order (extras "bean" ConfirmBean, "total", "des" the buyer's
 * note), takes the payment method (1 Alipay, 2 WeChat) and places the order with
 * Product/addOrderPay. No payment SDK is in this build, so the placed order stays unpaid and the
 * user is told so.
 */
public class PayOrderActivity extends ToolBarColorActivity<ConfirmPresenter> implements PayView<ConfirmBean> {
    TextView mTvReceiver;
    TextView mTvAddress;
    TextView mTvProduct;
    TextView mTvSpecs;
    TextView mTvNum;
    TextView mTvTotal;
    RadioGroup mRgPay;

    private ConfirmBean mBean;
    private String mDes;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.pay_order_title);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ConfirmPresenter createPresenter() {
        return new ConfirmPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Bundle extras = getIntent().getExtras();
        mBean = (ConfirmBean) extras.getSerializable("bean");
        mDes = extras.getString("des");
        mTvReceiver.setText(mBean.trueName + "  " + mBean.tel);
        mTvAddress.setText(mBean.address);
        mTvProduct.setText(mBean.product_name);
        mTvSpecs.setText(mBean.specs_name);
        mTvNum.setText("x" + mBean.num);
        mTvTotal.setText(getString(R.string.pay_total, String.valueOf(extras.getDouble("total"))));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                int payMethod = mRgPay.getCheckedRadioButtonId() == R.id.rb_wechat ? 2 : 1;
                presenter.pay(rootView, mBean.num, mBean.specsId, mBean.addressId, payMethod, mDes);
                break;
        }
    }

    @Override
    public void model(ConfirmBean data) {
    }

    /**
     * The order exists on the server; paying it would need the payment SDK, which is absent.
     */
    @Override
    public void success(PayBean bean) {
        toast(getString(R.string.pay_unavailable));
        finish();
    }
}
