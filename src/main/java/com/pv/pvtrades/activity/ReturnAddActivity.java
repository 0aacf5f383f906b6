/*
 * Fills four text fields from the StoreInfoBean passed in the intent. On tv_edit it checks that
 * none of them is blank, hands the trimmed values to ChgStorePresenter and calls change. model
 * receives the presenter's result, shows a toast and closes the screen.
 */
package com.pv.pvtrades.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.StoreImgBean;
import com.pv.pvtrades.bean.StoreInfoBean;
import com.pv.pvtrades.presenter.ChgStorePresenter;
import com.pv.pvtrades.view.base.EntityView;

/**
 * Store return address: edits the contact name, phone, region and address of the store passed as
 * extra "info" and saves them with ChgStorePresenter. Every field is required.
 */
public class ReturnAddActivity extends ToolBarColorActivity<ChgStorePresenter> implements EntityView<StoreImgBean> {
    EditText mEtName;
    EditText mEtTel;
    EditText mEtArea;
    EditText mEtAddress;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_return_add;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.return_add_title);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.return_add_save);
    }

    @Override
    public ChgStorePresenter createPresenter() {
        return new ChgStorePresenter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Needs extras holding a StoreInfoBean under "info"; its four values become the starting
        // text of the fields.
        StoreInfoBean info = (StoreInfoBean) getIntent().getExtras().getSerializable("info");
        mEtName.setText(info.trueName);
        mEtTel.setText(info.tel);
        mEtArea.setText(info.area);
        mEtAddress.setText(info.address);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                String name = mEtName.getText().toString().trim();
                String tel = mEtTel.getText().toString().trim();
                String area = mEtArea.getText().toString().trim();
                String address = mEtAddress.getText().toString().trim();
                // Each field is checked after trimming, so one holding only spaces counts as
                // empty; in that case only a toast appears and nothing is sent.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(tel) || TextUtils.isEmpty(area) || TextUtils.isEmpty(address)) {
                    toast(getString(R.string.return_add_empty));
                    return;
                }
                // The presenter keeps these four values, and change is called only after all of
                // them are set, so it runs with the edited text.
                presenter.setTrueName(name);
                presenter.setTel(tel);
                presenter.setArea(area);
                presenter.setAddress(address);
                presenter.change(rootView);
                break;
        }
    }

    @Override
    public void model(StoreImgBean data) {
        // The StoreImgBean that comes back is not read.
        toast(getString(R.string.return_add_saved));
        finish();
    }
}
