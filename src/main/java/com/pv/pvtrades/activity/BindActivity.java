package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;

/**
 * First step of binding a phone to an account that has none: takes the number and hands it to
 * BindSecondActivity as extra "phone".
 */
public class BindActivity extends ToolBarColorActivity {
    EditText mEtPhone;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_phone_title);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                String phone = mEtPhone.getText().toString().trim();
                // BindSecondActivity masks characters 3 to 6, so a shorter number is refused here.
                if (TextUtils.isEmpty(phone) || phone.length() < 7) {
                    toast(getString(R.string.bind_phone_hint));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                startActivity(BindSecondActivity.class, bundle);
                finish();
                break;
        }
    }
}
