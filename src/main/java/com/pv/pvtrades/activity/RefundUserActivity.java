/*
 * Shows the details of one refund request and offers the next step for it. initAllMembersView
 * reads the order id from the launching intent and asks the presenter to load that order. model,
 * the EntityView callback, keeps the returned bean in data and fills every view from it. The
 * refund status then decides which button becomes visible. onViewClicked reads the stored data, so
 * the return button does nothing until model has run.
 */
package com.pv.pvtrades.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.OrderInfoBean;
import com.pv.pvtrades.presenter.OrderInfoPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.base.EntityView;

public class RefundUserActivity extends ToolBarColorActivity<OrderInfoPresenter> implements EntityView<OrderInfoBean> {


    ImageView mIvPic;
    TextView mTvProductName;
    TextView mTvSpecs;
    TextView mTvNum;
    TextView mTvStatus;
    TextView mTvReason;
    TextView mTvMoney;
    TextView mTvTime;
    TextView mTvId;
    TextView mTvTuohuo;
    ImageView mIvEvidence;
    TextView mTvName;
    TextView mTvAddress;
    TextView mTvApply;
    /**
     * The id read from the intent, used only for the load request.
     */
    private String mOrderId;
    private Bundle mBundle;
    /**
     * Null until model delivers the order; the return button checks it before use.
     */
    private OrderInfoBean data;


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_ddxiangxi);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_refund_user_info;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mBundle = this.getIntent().getExtras();
        // The caller must put the order id under the key "orderId" in the extras.
        mOrderId = mBundle.getString("orderId");
        presenter.orderInfo(rootView, mOrderId);
    }


    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(getContext());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuihuo:
                //退货,进入填写快递单号页面
                if (data == null) {
                    return;
                }
                // Passes on the product's display fields and the order id, so the next screen can
                // show the product and work on this order.
                Bundle bundle = new Bundle();
                bundle.putString("product_name", data.product_name);
                bundle.putString("num", data.num);
                bundle.putString("list_img", data.list_img);
                bundle.putString("specs_name", data.specs_name);
                bundle.putString("orderId", data.orderId);
                startActivity(FillExpressActivity.class, bundle);
                break;
            case R.id.tv_apply:
                // As the after-sales list's own apply button: opens the dialer with the number
                // filled in, or shows a toast when there is none.
                String phone = BaseApp.getModel().getUserPhone();
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    toast(getString(R.string.shopping_kfdhzwkaitong));
                }
                break;
        }
    }

    @Override
    public void model(OrderInfoBean data) {
        this.data = data;
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(data.list_img), mIvPic, 1);
        mTvProductName.setText(data.product_name);
        mTvSpecs.setText(data.specs_name);
        // A num of "2" is shown as "×2".
        mTvNum.setText("×" + data.num);
        mTvReason.setText(data.refund_reason);
        // Appending "" turns the total into text for setText.
        mTvMoney.setText(data.orders_total + "");
        mTvTime.setText(data.refund_apply_time);
        mTvId.setText(data.refund_number);
        // Only the first evidence image is shown; with an empty list mIvEvidence keeps whatever
        // the layout gives it.
        if (!data.refund_images.isEmpty()) GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(data.refund_images.get(0)), mIvEvidence, 1);
        // Gives the label, a full-width colon, then name and phone joined by a space.
        mTvName.setText(getString(R.string.adds_shouhuoren)+"："+data.tui_address.trueName + " " + data.tui_address.tel);
        // Area and street address are joined with no separator between them.
        mTvAddress.setText(getString(R.string.adds_shdizhi)+"："+data.tui_address.area + data.tui_address.address);
        // Status 1 leaves the layout's default status text and makes no button visible; values
        // other than 1 to 3 do the same.
        if (data.refund_status == 1) {//保持默认显示
        } else if (data.refund_status == 2) {//同意
            mTvStatus.setText(getString(R.string.shopping_sjytongyi));
            // Only an accepted refund offers the return step.
            mTvTuohuo.setVisibility(View.VISIBLE);
        } else if (data.refund_status == 3) {//不同意
            mTvStatus.setText(getString(R.string.shopping_sjyjujue));
            // A rejected refund shows the apply button instead of the return button.
            mTvApply.setVisibility(View.VISIBLE);
        }
    }
}
