/*
 * Screen that takes one password and sends it to TeenagerPresenter as operation 7 after an
 * emptiness check. On success it opens TeenagerOpenActivity with back set to false and closes
 * itself.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.presenter.TeenagerPresenter;
import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

public class TeenagerPwdOpenActivity extends ToolBarColorActivity<TeenagerPresenter> implements EntityView<List<String>> {
    EditText mEtPwd;


    @Override
    public TeenagerPresenter createPresenter() {
        return new TeenagerPresenter(getContext());
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teenager_pwd_open;
    }


    @Override
    public void model(List<String> data) {
        // Unlike TeenagerPwdActivity, success here shows no toast and goes straight to the next
        // screen.
        Bundle bundle = new Bundle();
        bundle.putBoolean("back", false);
        startActivity(TeenagerOpenActivity.class, bundle);
        finish();
    }

    /**
     * Trims the entry first, so an entry of only spaces counts as empty and is rejected with the
     * bind_mmbnweikong toast.
     */
    public void onViewClicked() {
        String pwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            toast(getString(R.string.bind_mmbnweikong));
            return;
        }
        presenter.teenager(rootView, pwd, 7, null, null);
    }
}
