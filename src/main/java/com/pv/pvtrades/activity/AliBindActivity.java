/*
 * Binds an Alipay account and real name through MyPresenter. Each onResume reloads the profile,
 * and model keeps it and shows its expend_money in the balance text. The bind button checks both
 * inputs, hands them to the presenter, then calls change. On success the screen shows a toast and
 * closes.
 */
package com.pv.pvtrades.activity;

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

public class AliBindActivity extends ToolBarColorActivity<MyPresenter> implements ChangeView<MyBean> {

    TextView mTvMoney;
    EditText mEtAccount;
    EditText mEtName;
    private MyBean mBean;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so the shown balance follows the latest profile.
        presenter.my(rootView);
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.withdraw_yetixian);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_alipay_bind;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    public void version(TokenBean myBean) {

    }

    @Override
    public void success(MyBean myBean) {
        toast(getString(R.string.bind_bdchenggong));
        this.finish();
    }

    @Override
    public void model(MyBean myBean) {
        mBean = myBean;

        mTvMoney.setText(mBean.expend_money);
    }

    public void onViewClicked() {
        String account = mEtAccount.getText().toString().trim();
        String name = mEtName.getText().toString().trim();

        // The account is checked before the name, so only the first empty field gets a toast.
        if (TextUtils.isEmpty(account)) {
            toast(getString(R.string.bind_zfbzhbnweikong));
            return;
        }

        if (TextUtils.isEmpty(name)) {
            toast(getString(R.string.bind_zsxmbnweikong));
            return;
        }

        // change is given only the root view, so the account and name must be set on the presenter
        // first.
        presenter.setAlipay(account);
        presenter.setTrueName(name);
        presenter.change(rootView);
    }

    @Override
    public void focus(List<String> list) {

    }
}
