/*
 * Second step of phone binding: shows the masked phone passed in the intent, lets the user request
 * an SMS code and submit it, and handles the presenter's results. Clicks arrive through
 * onViewClicked from the generated view binder. The presenter answers through verification and
 * model, and model finishes the screen after a successful bind.
 */
package com.pv.pvtrades.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pv.pvtrades.MainActivity;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarSmsActivity;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.chat.TIMManager;
import com.pv.pvtrades.presenter.BindPresenter;
import com.pv.pvtrades.view.base.EntitySmsView;

public class BindSecondActivity extends ToolBarSmsActivity<BindPresenter> implements EntitySmsView<LoginBean> {

    /**
     * These four views are filled in by the generated view binder and set back to null on unbind.
     */
    TextView mTvTitle;
    TextView mTvTel;
    EditText mEtCode;
    TextView mTvGet;


    /**
     * 手机号
     */
    private String mPhone;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind_two;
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
    protected void initAllMembersView() {

        super.initAllMembersView();
        // Requires a "phone" extra; a missing extras bundle or phone value throws here. Characters
        // 3 to 6 are masked, e.g. 13812345678 becomes 138****5678. StringBuffer.replace clamps the
        // end index, so 12345 becomes 123****, but a phone shorter than 3 characters throws.
        mPhone = getIntent().getExtras().getString("phone");
        StringBuffer buffer = new StringBuffer(mPhone);
        buffer.replace(3, 7, "****");
        mTvTel.setText(buffer.toString());
        mTvTitle.setText(getString(R.string.bind_bdsjihao));
    }


    @Override
    public BindPresenter createPresenter() {
        return new BindPresenter(getContext());
    }



    @Override
    public void model(LoginBean model) {
        toast(getString(R.string.bind_bdchenggong));
        BaseApp.getModel().setLogin(true);
        startActivity(MainActivity.class);
        TIMManager.saveInfo(model);
        finish();

    }

    @Override
    public void verification() {
        showCheckCodeEnable(false, mTvGet);
    }

    public void onViewClicked(View view) {
        // The code is read on every click, though only the next button uses it.
        String code = mEtCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_next:
                if (TextUtils.isEmpty(code)) {
                    toast(getString(R.string.bind_qsryanzhengma));

                    return;
                }

                // Submits the trimmed code together with the full, unmasked phone, not the masked
                // text shown on screen.
                presenter.validDate(code, mPhone);

                break;
            case R.id.tv_get:
                if (TextUtils.isEmpty(mPhone)) {
                    toast(getString(R.string.adds_qsrsjhaoma));
                    return;
                } else {

                    presenter.validphone(mPhone);
                }
                break;
        }
    }

    @Override
    protected void updateUIPostAsyncTask() {
        // Sends the bind request with the root view, the phone and the ids kept in the app model.
        presenter.bind(rootView, mPhone, BaseApp.getModel().getIds());

    }
}
