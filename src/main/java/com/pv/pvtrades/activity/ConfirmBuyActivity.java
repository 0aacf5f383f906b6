/*
 * Shows an order summary before payment and passes the confirmed order to the payment screen. On
 * start it reads "num" and "specsId" from the intent extras and asks the presenter for the order
 * data. The presenter's answer arrives in model, which stores the ConfirmBean, fills the product
 * views and computes the total. Choosing an address goes through AddrActivity with request code
 * ADDR_CODE, and the AddrBean it returns overwrites the address fields on the stored bean. The buy
 * button needs a loaded bean that has an address; it then hands bean, total and note to
 * PayOrderActivity and closes this screen.
 */
package com.pv.pvtrades.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.AddrBean;
import com.pv.pvtrades.bean.ConfirmBean;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.presenter.ConfirmPresenter;
import com.pv.pvtrades.utils.AndroidBottomSoftBar;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.PayView;

public class ConfirmBuyActivity extends ToolBarColorActivity<ConfirmPresenter>implements PayView<ConfirmBean> {

    /**
     * Request code that onActivityResult checks to recognize the result from the address picker.
     */
    private static final int ADDR_CODE = 100;
    TextView mTvReceiver;
    TextView mTvAddress;
    TextView mTvName;
    TextView mTvSpec;
    TextView mTvPrice;
    TextView mTvNum;
    TextView mTvExpress;
    EditText mEtDes;
    ImageView iv_img;
    TextView mTvTotalPrice;

    /**
     * Set only in model, so it is null until the presenter answers; onViewClicked and
     * onActivityResult both return early while it is null.
     */
    private ConfirmBean mConfirmBean;
    private double mTotalCount;
    /**
     * Order total set in model and passed on as "total"; it stays 0.0 until model has run.
     */
    private double mTotal;

    @Override
    protected void initAllMembersView() {
        AndroidBottomSoftBar.assistActivity(this.findViewById(android.R.id.content), this);
        super.initAllMembersView();

        // The starter must supply extras that hold "num" and "specsId"; both go to the presenter
        // unchanged as strings.
        Bundle bundle = getIntent().getExtras();
        String num = bundle.getString("num");
        String specsId = bundle.getString("specsId");

        // Asynchronous request; its result comes back through model.
        presenter.addOrderInfo(rootView, num, specsId);
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.bind_gengduo);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm_buy;
    }

    @Override
    public ConfirmPresenter createPresenter() {
        return new ConfirmPresenter(getContext());
    }

    /**
     * One handler for the views the view binder wired up, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_info:
                startActivityForResult(AddrActivity.class, ADDR_CODE);
                break;
            case R.id.btn_buy:
                // Taps on buy are ignored until the order data has loaded.
                if (mConfirmBean == null) {
                    return;
                }
                // Only the address is checked here, not the receiver name or phone.
                if (TextUtils.isEmpty(mConfirmBean.address)) {
                    toast(getString(R.string.adds_qszshdizhi));
                    return;
                }
                String des = mEtDes.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", mConfirmBean);
                bundle.putDouble("total", mTotal);
                bundle.putString("des", des);
                // finish() runs after the payment screen is started, so this screen is not left on
                // the back stack.
                startActivity(PayOrderActivity.class, bundle);
                finish();
                break;
        }
    }


    @Override
    public void model(ConfirmBean bean) {
        this.mConfirmBean = bean;

        // The receiver and address lines are filled first, from the bean's own address fields.
        showInfo(mConfirmBean);

        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(bean.list_img), iv_img, 1);
        mTvName.setText(bean.product_name);
        mTvSpec.setText(bean.specs_name);
        mTvPrice.setText(" " + bean.sell_price);
        mTvNum.setText(bean.num + getString(R.string.shopping_jian));
        mTvExpress.setText(getString(R.string.shopping_kuaidi) + bean.freight + getString(R.string.withdraw_yuan));
        // Total is unit price times quantity plus freight, passed through doubleFormat. For
        // example, a price of 12.5, num 2 and freight 6 give 31.0 before formatting.
        mTotal = GeneralUtil.doubleFormat(bean.sell_price * bean.num + bean.freight);
        mTvTotalPrice.setText(getString(R.string.voide_hejiy) + mTotal);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here and leaves the bean unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ADDR_CODE) {
            // The picker has to return an intent whose extras hold "addrInfo".
            AddrBean addrBean = (AddrBean) data.getExtras().getSerializable("addrInfo");

            // If the address comes back before the order data has loaded, it is dropped.
            if (mConfirmBean == null) {
                return;
            }
            // The address is copied onto the bean so that the buy check and the payment screen
            // both see the chosen address.
            mConfirmBean.trueName = addrBean.trueName;
            mConfirmBean.tel = addrBean.tel;
            mConfirmBean.address = addrBean.address;
            mConfirmBean.addressId = addrBean.addressId;

            showInfo(mConfirmBean);
        }
    }

    private void showInfo(ConfirmBean bean) {
        // If any of address, name or phone is empty, the address line shows a prompt and the
        // receiver line keeps its old text. The else branch is reached only when all three are
        // filled.
        if (TextUtils.isEmpty(bean.address) || TextUtils.isEmpty(bean.trueName) || TextUtils.isEmpty(bean.tel)) {
            mTvAddress.setText(getString(R.string.adds_qszshdizhi));
        } else if (!TextUtils.isEmpty(bean.address) || !TextUtils.isEmpty(bean.trueName) || !TextUtils.isEmpty(bean.tel)) {
            mTvReceiver.setText(getString(R.string.adds_shouhuoren) + "：" + bean.trueName + " " + bean.tel);
            mTvAddress.setText(getString(R.string.adds_shdizhi) + "：" + bean.address);
        }
    }

    /**
     * Required by PayView; this screen does nothing with a payment result.
     */
    @Override
    public void success(PayBean bean) {

    }
}
