/*
 * Screen where the user types a password twice. After local checks it asks TeenagerPresenter to
 * run operation 6, and on success it moves on to TeenagerOpenActivity. onViewClicked is reached
 * through the binder's ll_next listener, and model is the EntityView callback for the presenter's
 * result.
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

public class TeenagerPwdActivity extends ToolBarColorActivity<TeenagerPresenter> implements EntityView<List<String>> {
    EditText mEtPwd;
    EditText mEtPwdNew;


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
        return R.layout.activity_teenager_pwd;
    }


    /**
     * The checks run in order and stop at the first failure: empty first entry, then empty second
     * entry, then a mismatch, each with its own toast. Both entries are trimmed first, so " 1234 "
     * and "1234" count as equal and an entry of spaces counts as empty.
     */
    public void onViewClicked() {
        String pwd = mEtPwd.getText().toString().trim();
        String pwdNew = mEtPwdNew.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            toast(getString(R.string.bind_mmbnweikong));
            return;
        } else if (TextUtils.isEmpty(pwdNew)) {
            toast(getString(R.string.bind_qrmmbnweikong));
            return;
        } else if (!pwd.equals(pwdNew)) {
            toast(getString(R.string.bind_lcmmbuyizhi));
            return;
        }
        presenter.teenager(rootView, pwd, 6, null, null);
    }


    @Override
    public void model(List<String> data) {
        toast(getString(R.string.bind_mmsschenggong));
        Bundle bundle = new Bundle();
        // Starts the next screen with back set to false, then finishes so this screen is no longer
        // on the back stack.
        bundle.putBoolean("back", false);
        startActivity(TeenagerOpenActivity.class, bundle);
        finish();
    }
}
