/*
 * Shows one order item and takes the text of mEtExpress and mEtNum, then sends them with
 * presenter.tuihuo. The product name, quantity, image, specs and order id all come from the
 * launching Intent's extras and are only displayed. On btn_ok both inputs are checked before the
 * call.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ExpressBean;
import com.pv.pvtrades.presenter.DeliverPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

public class FillExpressActivity extends ToolBarColorActivity<DeliverPresenter> implements EntityView<List<ExpressBean>> {

    ImageView mIvPic;
    TextView mTvProductName;
    TextView mTvSpecs;
    TextView mTvNum;
    EditText mEtNum;
    EditText mEtExpress;
    private String mExpressId;
    private String mOrderId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fill_express;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_txwlxinxi);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // This screen requires extras: getExtras returns null for an Intent that has none, and the
        // next line would then throw. A missing key gives null from getString.
        Bundle extras = getIntent().getExtras();
        mTvProductName.setText(extras.getString("product_name"));
        // The quantity gets a multiplication-sign prefix, so num "2" shows as "×2".
        mTvNum.setText("×"+extras.getString("num"));
        String list_img = extras.getString("list_img");
        // list_img goes through GeneralUtil.getImagePath before being loaded into mIvPic.
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(list_img), mIvPic, 1);
        mTvSpecs.setText(extras.getString("specs_name"));
        mOrderId = extras.getString("orderId");
    }

    @Override
    public DeliverPresenter createPresenter() {
        return new DeliverPresenter(getContext());
    }

    @Override
    public void model(List<ExpressBean> lists) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Both inputs are trimmed, so entries of only spaces count as empty. mEtExpress is
                // checked first, so only the first empty field gets a toast.
                String express = mEtExpress.getText().toString().trim();
                if (TextUtils.isEmpty(express)) {
                    toast(getString(R.string.shopping_qxzkdgongsi));
                    return;
                }
                String num = mEtNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    toast(getString(R.string.shopping_qtxkddanhao));
                    return;
                }
                // mOrderId comes from the extras and is passed with the fixed value 2, the company
                // text and the number.
                presenter.tuihuo(rootView, mOrderId, 2, express, num);
                break;
        }
    }
}
