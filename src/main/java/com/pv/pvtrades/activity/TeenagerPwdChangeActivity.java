/*
 * Screen for changing the password. The user types the old password, a new one and a confirmation,
 * and after local checks the new and old values go to TeenagerPresenter as operation 9. Both the
 * back icon and the next button arrive through onViewClicked(View). A successful result reaches
 * model, which shows a toast and closes the screen.
 */
package com.pv.pvtrades.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.presenter.TeenagerPresenter;
import com.pv.pvtrades.utils.TextUtil;
import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

public class TeenagerPwdChangeActivity extends ToolBarColorActivity<TeenagerPresenter> implements EntityView<List<String>> {
    EditText mEtPwdOld;
    EditText mEtPwdNew;
    EditText mEtPwdConfirm;
    TextView mTvTitle;

    private String mPhone;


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
        return R.layout.activity_teenager_pwd_change;
    }


    @Override
    public void model(List<String> data) {
        toast(getString(R.string.bind_xgchenggong));
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_next:
                String pwdOld = mEtPwdOld.getText().toString().trim();
                String pwdNew = mEtPwdNew.getText().toString().trim();
                String pwdConfirm = mEtPwdConfirm.getText().toString().trim();
                // The || chain short-circuits: once a checkNull call returns true, the later calls
                // are not run and the click returns. The checks go in this order: old password,
                // then new, then confirmation.
                if (TextUtil.checkNull(getContext(), pwdOld, getString(R.string.bind_jmmbnweikong))
                        || TextUtil.checkNull(getContext(), pwdNew, getString(R.string.bind_xmmbnweikong))
                        || TextUtil.checkNull(getContext(), pwdConfirm, getString(R.string.bind_qrmmbnweikong))) {
                    return;
                }
                // Only the new password and its confirmation are compared. The old password is
                // sent as typed, after trimming.
                if (!pwdNew.equals(pwdConfirm)) {
                    toast(getString(R.string.bind_xmmlcsrbuyizhi));
                    return;
                }
                presenter.teenager(rootView, pwdNew, 9, pwdOld, null);
                break;
        }
    }
}
