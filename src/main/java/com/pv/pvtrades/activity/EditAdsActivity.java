/*
 * Edits an existing address: setup reads the addressId extra and asks the presenter for that
 * address, model fills the form from the AddrBean it receives, and the edit button checks the
 * fields before passing them to the presenter's addAds with the same addressId.
 */
package com.pv.pvtrades.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorRegionActivity;
import com.pv.pvtrades.bean.AddrBean;
import com.pv.pvtrades.presenter.AddAdsPresenter;
import com.pv.pvtrades.view.base.EntityView;
import com.pv.pvtrades.widget.MyItemView;

/**
 * Description:编辑收货地址
 * <p>
 */
public class EditAdsActivity extends ToolBarColorRegionActivity<AddAdsPresenter> implements EntityView<AddrBean> {

    EditText mEtName;
    EditText mEtTel;
    MyItemView mMivArea;
    EditText mEtAddress;
    Switch mSwDefault;

    @Override
    protected String provideTitle() {
        return getString(R.string.adds_xgshdizhi);
    }

    @Override
    protected String provideButton() {
        return getString(R.string.menu_baocun);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initAllMembersView() {
        // The base initialisation is called first; the request below then uses presenter and
        // rootView from the base class.
        super.initAllMembersView();
        // The same extra is read again on save, so the update goes to the address that was loaded
        // here.
        String addressId = getIntent().getExtras().getString("addressId");
        presenter.addsInfo(rootView, addressId);
    }

    @Override
    public AddAdsPresenter createPresenter() {
        return new AddAdsPresenter(getContext());
    }


    @Override
    public void model(AddrBean entity) {
        // Fills the form from the loaded address; the switch is on when is_default equals 2.
        mEtName.setText(entity.trueName);
        mEtTel.setText(entity.tel);
        mEtAddress.setText(entity.address);
        mMivArea.setStatus(entity.area);
        mSwDefault.setChecked(entity.is_default == 2);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miv_area:
                // The region picker opens only once isLoaded is true; taps before that do nothing.
                if (isLoaded) {
                    showPickerView(mMivArea);
                }
                break;
            case R.id.tv_edit:
                // Inputs are trimmed, so a field holding only spaces counts as empty in the checks
                // below.
                String nameStr = mEtName.getText().toString().trim();
                String telStr = mEtTel.getText().toString().trim();
                String addressStr = mEtAddress.getText().toString().trim();
                // The text shown on the area item is what gets checked and sent as postalCodeStr.
                String postalCodeStr = mMivArea.getStatus();
                boolean checked = mSwDefault.isChecked();
                // Checks run in the order name, phone, address, region, and only the first empty
                // one shows a toast; addAds is called only when all four are filled.
                if (TextUtils.isEmpty(nameStr)) {
                    toast(getString(R.string.adds_mcbnweikong));
                } else if (TextUtils.isEmpty(telStr)) {
                    toast(getString(R.string.adds_dhhmbnweikong));
                } else if (TextUtils.isEmpty(addressStr)) {
                    toast(getString(R.string.adds_xxdzbnweikong));
                } else if (TextUtils.isEmpty(postalCodeStr)) {
                    toast(getString(R.string.adds_szdqbnweikong));
                } else {
                    // The switch becomes the flag again: checked sends 2 and unchecked sends 1,
                    // the same values model reads.
                    presenter.addAds(rootView, nameStr, telStr, postalCodeStr, addressStr, checked ? 2 : 1, getIntent().getExtras().getString("addressId"));
                }
                break;
            default:
                break;
        }
    }
}
