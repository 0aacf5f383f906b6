package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.RealBean;
import com.pv.pvtrades.bean.RealNameBean;
import com.pv.pvtrades.presenter.RealPresenter;
import com.pv.pvtrades.view.RealView;

/**
 * Real-name check fee: loads the check record and its fee (User/certOne), takes the payment method
 * (1 Alipay, 2 WeChat) and asks User/certTwo for the payment order. No payment SDK is in this
 * build, so the order stays unpaid and the user is told so.
 */
public class PayRealActivity extends ToolBarColorActivity<RealPresenter> implements RealView<RealBean> {
    TextView mTvPrice;
    RadioGroup mRgPay;

    private String certId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_real;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.pay_real_title);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RealPresenter createPresenter() {
        return new RealPresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.realInfo(rootView);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                // Nothing to pay for until certOne has answered.
                if (certId == null) {
                    return;
                }
                presenter.pay(rootView, certId, mRgPay.getCheckedRadioButtonId() == R.id.rb_wechat ? 2 : 1);
                break;
        }
    }

    @Override
    public void real(RealBean real) {
        certId = real.certId;
        mTvPrice.setText(getString(R.string.pay_real_fee, real.price));
    }

    @Override
    public void realName(RealNameBean real) {
        toast(getString(R.string.pay_unavailable));
        finish();
    }

    @Override
    public void model(RealBean data) {
    }
}
