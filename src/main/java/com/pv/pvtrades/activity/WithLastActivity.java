/*
 * Last step of a withdrawal, for the payout channel picked in WithdrawActivity. On every resume it
 * reloads the member profile through MyPresenter. model() then shows the balance and the bound
 * account. The submit button checks the entered amount and calls presenter.withdraw; the focus()
 * callback reports success, shows a toast and closes the screen.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.presenter.MyPresenter;
import com.pv.pvtrades.view.ChangeView;

import java.util.List;

public class WithLastActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {

    TextView        mTvMoney;
    TextView        mEtAccount;
    EditText        mEtMoney;
    private MyBean mBean;
    private int mExpend_type;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The activity has to be started with extras, since getExtras() returns null otherwise and
        // getInt would fail. A missing "expend_type" reads as 0.
        Bundle bundle = getIntent().getExtras();
        mExpend_type = bundle.getInt("expend_type");
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.my(rootView);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.withdraw_yetixian);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdraw_last;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    public void model(MyBean model) {
        mBean = model;
        mTvMoney.setText(mBean.expend_money);
        // Type 1 shows the Alipay label with the real name and type 2 the WeChat label with the
        // WeChat account; any other value leaves the account text unchanged.
        if (mExpend_type == 1) {
            mEtAccount.setText(getString(R.string.voide_zhifubao) + "(" + mBean.trueName + ")");
        } else if (mExpend_type == 2) {
            mEtAccount.setText(getString(R.string.voide_weixin) + "(" + mBean.weixin + ")");
        }
    }

    @Override
    public void focus(List<String> model) {//提现
        toast(getString(R.string.withdraw_txsqcgqddshenhe));
        finish();
    }

    @Override
    public void version(TokenBean model) {

    }

    @Override
    public void success(MyBean model) {

    }


    public void onViewClicked() {
        String money = mEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            toast(getString(R.string.withdraw_txjebnweikong));
            return;
        }
        double md;
        // Parsing is only used for validation: an empty or non-numeric amount gets the same
        // "cannot be empty" toast.
        try {
            md = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            toast(getString(R.string.withdraw_txjebnweikong));
            return;
        }
        // Rejects any value that parses to zero, such as "0" or "0.00".
        if (md == 0) {
            toast(getString(R.string.withdraw_txjewei) + "0");
            return;
        }
        // Sends the trimmed text the user typed, not the parsed double, together with the channel
        // type.
        presenter.withdraw(rootView, mExpend_type, money, 5);
    }
}
