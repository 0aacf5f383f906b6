/*
 * First step of changing the phone number. It shows the stored number with its middle digits
 * masked, runs a code countdown on the get-code label and accepts a code. On confirm it hands off
 * to codeEntered, inherited from ToolBarSmsActivity. updateUIPostAsyncTask, an override from that
 * base class, opens ChangeNewActivity and then calls finishActivity.
 */
package com.pv.pvtrades.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarSmsActivity;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.presenter.RegisterPresenter;
import com.pv.pvtrades.view.RegisterView;

public class ChangePhoneActivity extends ToolBarSmsActivity<RegisterPresenter> implements
        RegisterView<LoginBean> {


    TextView mEtTel;
    EditText mEtVerCode;
    TextView mTvGetCode;

    private String mPhone;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_bgshoujihao);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // The number comes from the app model, not from input, so the emptiness check in
        // onViewClicked fails only when the model holds none.
        mPhone = BaseApp.getModel().getUserPhone();
        // replace(3,7) overwrites indices 3 to 6, so 13812345678 becomes 138****5678. The number
        // must be non-null and at least three characters long; a shorter end is clamped, so 12345
        // becomes 123****.
        StringBuffer buffer = new StringBuffer(mPhone);
        buffer.replace(3,7,"****");
        mEtTel.setText(buffer.toString());
    }


    @Override
    protected void updateUIPostAsyncTask() {
        // Opens the screen for entering the new number, then calls the base class's
        // finishActivity.
        startActivity(ChangeNewActivity.class);
        finishActivity();
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(mPhone)) {
                    toast(getString(R.string.adds_qsrsjhaoma));
                    return;
                }
                // On this path get-code only starts the local countdown; no presenter request is
                // made here.
                verification();
                break;
            case R.id.bt_ok:
                String code = mEtVerCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toast(getString(R.string.bind_qsryanzhengma));
                    return;
                }
                // The only check made here is that the code is not empty, before handing off to
                // the inherited codeEntered.
                codeEntered();
                break;
        }
    }

    @Override
    public void verification() {
        // Disables the get-code label and starts its countdown through the ToolBarSmsActivity
        // base.
        showCheckCodeEnable(false, mTvGetCode);
    }

    @Override
    public void validDateSuccess() {

    }

    @Override
    public void success(LoginBean data) {

    }

    @Override
    public void successData(LoginBean data) {

    }

    @Override
    public void token(TokenBean data) {

    }



}
