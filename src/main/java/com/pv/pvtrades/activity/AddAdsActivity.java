/*
 * Collects a new shipping address and sends it to AddAdsPresenter. The view binder fills the four
 * input fields and routes clicks here. The area item opens the inherited picker once isLoaded is
 * set, and the save text reads, trims and checks each value in turn, stopping at the first empty
 * one with a toast before it submits.
 */
package com.pv.pvtrades.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.pv.pvtrades.R;
import com.pv.pvtrades.widget.MyItemView;
import com.pv.pvtrades.base.ToolBarColorRegionActivity;
import com.pv.pvtrades.bean.AddrBean;
import com.pv.pvtrades.presenter.AddAdsPresenter;
import com.pv.pvtrades.view.base.EntityView;

public class AddAdsActivity extends ToolBarColorRegionActivity<AddAdsPresenter> implements EntityView<AddrBean> {

    EditText mEtName;
    EditText mEtTel;
    EditText mEtAddress;
    Switch mSwDefault;

    @Override
    protected String provideTitle() {
        return getString(R.string.adds_tjshdizhi);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.menu_baocun);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    public AddAdsPresenter createPresenter() {
        return new AddAdsPresenter(getContext());
    }

    @Override
    public void model(AddrBean addrBean) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miv_area://选择地区
                // isLoaded comes from the base class, and while it is false a tap on the area item
                // does nothing.
                if (isLoaded) {
                    showPickerView((MyItemView) view);
                }
                break;
            case R.id.tv_edit://保存提交
                String name = mEtName.getText().toString().trim();
                String tel = mEtTel.getText().toString().trim();
                String address = mEtAddress.getText().toString().trim();
                boolean checked = mSwDefault.isChecked();

                // The checks run in the order name, phone, address, then area, so only the first
                // missing value is reported. Because values are trimmed first, a value of only
                // spaces counts as empty.
                if (TextUtils.isEmpty(name)) {
                    toast(getString(R.string.adds_mcbnweikong));
                    return;
                }

                if (TextUtils.isEmpty(tel)) {
                    toast(getString(R.string.adds_dhhmbnweikong));
                    return;
                }

                if (TextUtils.isEmpty(address)) {
                    toast(getString(R.string.adds_xxdzbnweikong));
                    return;
                }

                // The area is read from the item's status text, not from an input field.
                String city_code = ((MyItemView) findViewById(R.id.miv_area)).getStatus();
                if (TextUtils.isEmpty(city_code)) {
                    toast(getString(R.string.adds_szdqbnweikong));
                    return;
                }

                // The default switch is sent as 2 when on and 1 when off, so an unchecked switch
                // submits 1.
                presenter.addAds(rootView, name, tel, city_code, address, checked ? 2 : 1, null);
                break;
            default:
                break;
        }
    }
}
