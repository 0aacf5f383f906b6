/*
 * Edits a short profile text. The current value comes from the launching intent under "sign" and
 * fills the field, and the save label stays dimmed and unclickable until the text differs from it.
 * Saving hands the text to ChangePresenter through setSign and then calls change. The EntityView
 * callback model shows a success message and closes the screen.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.presenter.ChangePresenter;
import com.pv.pvtrades.view.base.EntityView;

public class ChangeSignActivity extends ToolBarColorActivity<ChangePresenter> implements EntityView<MyBean> {


    TextView mTvEdit;
    EditText mEtNickname;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_sign;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_xgjianjie);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.menu_baocun);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        mTvEdit.setVisibility(View.VISIBLE);
        // getExtras() returns null when the intent carries no extras, so the launching screen must
        // always supply "sign".
        Bundle bundle = getIntent().getExtras();
        final String sign = bundle.getString("sign");
        mEtNickname.setText(sign);

        mTvEdit.setTextColor(getResources().getColor(R.color.colorPurpleLight));
        // Saving starts disabled because the field starts out equal to the original text.
        mTvEdit.setClickable(false);

        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The comparison is exact: typing the original text back disables saving again,
                // while adding only spaces enables it. If no "sign" was passed, sign is null and
                // any edit enables saving.
                if(s.toString().equals(sign)){
                    mTvEdit.setTextColor(getResources().getColor(R.color.colorPurpleLight));
                    mTvEdit.setClickable(false);
                }else{
                    mTvEdit.setTextColor(getResources().getColor(R.color.colorPurple));
                    mTvEdit.setClickable(true);
                }
            }
        });
    }

    @Override
    public ChangePresenter createPresenter() {
        return new ChangePresenter(getContext());
    }

    @Override
    public void model(MyBean data) {
        toast(getString(R.string.bind_xgchenggong));
        finish();
    }

    public void onViewClicked() {
        // The text is not trimmed, so leading and trailing spaces are sent as typed.
        String trim = mEtNickname.getText().toString();
        // The value is stored on the presenter first; change then receives only the root view.
        presenter.setSign(trim);
        presenter.change(rootView);

    }
}
