/*
 * Password-change screen. It takes the current and new password, rejects either one when it is
 * empty after trimming, and passes both to PwdChangePresenter.pwdChange. A successful result
 * arrives in model, which shows a toast and finishes the hosting activity. The EditText fields and
 * the button click are wired by the matching view binder.
 */
package com.pv.pvtrades.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.presenter.PwdChangePresenter;
import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

public class PwdFragment extends ToolBarFragment<PwdChangePresenter> implements EntityView<List<String>> {

    /**
     * Set by the view binder's bind and cleared by unbind, so they are usable only while the view
     * is bound.
     */
    EditText mEtPwd;
    EditText mEtNewPwd;

    public PwdFragment() {
    }

    /**
     * Creates the fragment with no arguments; nothing here reads any.
     */
    public static PwdFragment getInstance() {
        PwdFragment fragment = new PwdFragment();
        return fragment;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_pwd;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public PwdChangePresenter createPresenter() {
        return new PwdChangePresenter();
    }


    public void onViewClicked() {
        // Trimming means whitespace-only input counts as empty, and surrounding spaces are not
        // sent.
        String pwd = mEtPwd.getText().toString().trim();
        String newPwd = mEtNewPwd.getText().toString().trim();
        // The current password is checked first, so when both fields are empty only the first
        // toast is shown.
        if (TextUtils.isEmpty(pwd)) {
            toast(getString(R.string.bind_jmmbnweikong));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            toast(getString(R.string.bind_xmmbnweikong));
            return;
        }
        presenter.pwdChange(rootView, pwd, newPwd);
    }

    @Override
    public void model(List<String> strings) {
        toast(getString(R.string.bind_xgchenggong));
        finishActivity();
    }


}
