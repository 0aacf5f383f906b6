/*
 * Wallet screen that shows the balance from MyPresenter.my and opens the detail, recharge and
 * withdraw screens. The balance is reloaded in every onResume, so returning from a recharge or
 * withdrawal shows fresh data. The answer comes back through model, which caches it in mWallet for
 * the recharge button. The other ChangeView callbacks are empty here.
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

import java.util.List;

public class WalletActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {
    TextView mTvEdit;
    TextView mTvMoney;
    private String mWallet;

    @Override
    protected void onResume() {
        super.onResume();
        presenter.my(rootView);
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.menu_wdqianbao);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.shopping_mingxi);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                startActivity(DetailActivity.class);
                break;
            case R.id.bt_ok:
                Bundle bundle1 = new Bundle();
                // mWallet stays null until model has run once; a tap before that gives
                // RechargeActivity a null weibi extra.
                bundle1.putString("weibi", mWallet);
                startActivity(RechargeActivity.class, bundle1);
                break;
            case R.id.bt_shouyi:
                startActivity(WithdrawActivity.class);
                break;
        }
    }

    @Override
    public void model(MyBean bean) {
        mWallet = bean.wallet;
        // A null or empty wallet leaves the previous text in place rather than clearing the label.
        if (!TextUtils.isEmpty(mWallet))
            mTvMoney.setText(mWallet);
    }

    @Override
    public void success(MyBean bean) {

    }

    @Override
    public void version(TokenBean token) {

    }

    @Override
    public void focus(List<String> list) {

    }
}
