/*
 * Screen for resetting the password through an SMS code sent to the stored user phone, which is
 * shown masked. tv_get calls validphone, which hands mTvGet to the inherited showCheckCodeEnable.
 * ll_next sends the typed code, phone and password to presenter.validDate. The reset itself,
 * operation 10 with the phone, is sent from the updateUIPostAsyncTask override. A successful
 * result arrives in model, which shows a toast and closes the screen.
 */
package com.pv.pvtrades.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarSmsActivity;
import com.pv.pvtrades.presenter.TeenagerPresenter;
import com.pv.pvtrades.utils.StringUtil;
import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

public class TeenagerPwdForgetActivity extends ToolBarSmsActivity<TeenagerPresenter> implements EntityView<List<String>> {
    TextView mTvTel;
    EditText mEtCode;
    TextView mTvGet;
    EditText mEtPwd;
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
        return R.layout.activity_teenager_pwd_forget;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mPhone = BaseApp.getModel().getUserPhone();
        // Masks characters 3 to 6 of the phone, so an 11-digit 12345678901 becomes 123****8901.
        // The phone must be non-null and at least three characters long, or the StringBuffer calls
        // throw. A shorter tail is simply replaced, so 12345 becomes 123****.
        StringBuffer buffer = new StringBuffer(mPhone);
        buffer.replace(3, 7, "****");
        mTvTel.setText(buffer.toString());
        mTvTitle.setText(getString(R.string.bind_czmima));
    }


    @Override
    public void model(List<String> data) {
        toast(getString(R.string.bind_mmczchenggong));
        finish();
    }

    public void onViewClicked(View view) {
        // The code and password are read before the switch, so they are read on every click,
        // including back.
        String code = mEtCode.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_next:
                if (TextUtils.isEmpty(code)) {
                    toast(getString(R.string.bind_qsryanzhengma));
                    return;
                } else if (TextUtils.isEmpty(pwd)) {
                    toast(getString(R.string.bind_qszmima));
                    return;
                }
                presenter.validDate(code, mPhone, pwd);
                break;

            case R.id.tv_get:
                if (TextUtils.isEmpty(mPhone)) {
                    toast(getString(R.string.adds_qsrsjhaoma));
                    return;
                }
                validphone(mPhone);
                break;
        }
    }

    //校验手机号不为空
    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            toast(getString(R.string.bind_sjhbnweikong) + "!");
            return;
        }
        showCheckCodeEnable(false, mTvGet);
    }

    @Override
    protected void updateUIPostAsyncTask() {
        String pwd = mEtPwd.getText().toString().trim();
        presenter.teenager(rootView, pwd, 10, null, mPhone);
    }
}
