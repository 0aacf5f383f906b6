/*
 * Shows one refund request in detail and lets the user act on it. initAllMembersView reads the
 * orderId extra and asks the presenter for the order. model() fills the product, refund, address
 * and order views and makes buttons visible according to the refund state. In onViewClicked, a
 * button tap either opens the express screen or goes through agree(). agree() shows a confirmation
 * dialog and calls the presenter only after the user affirms.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.OrderInfoBean;
import com.pv.pvtrades.presenter.OrderInfoPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.GlideLoad;
import com.pv.pvtrades.view.base.EntityView;
import com.rey.material.widget.Button;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class RefundOrderActivity extends ToolBarColorActivity<OrderInfoPresenter> implements EntityView<OrderInfoBean> {
    ImageView mIvPic;
    TextView mTvProductName;
    TextView mTvSpecs;
    TextView mTvNum;
    TextView mTvPrice;
    TextView mTvReason;
    TextView mTvMoney;
    TextView mTvTime;
    TextView mTvId;
    ImageView mIvEvidence;
    TextView mTvName;
    TextView mTvAddress;
    TextView mTvFee;
    TextView mTvNo;
    TextView mTvOrderTime;
    TextView mTvOrderId;
    TextView mTvTotalPrice;
    Button mBtnReject;
    Button mBtnLook;
    Button mBtnAgree;
    Button mBtnRefuse;
    Button mBtnWait;
    Button mBtnGet;
    /**
     * Reused to start the express screen: onViewClicked clears it and puts back only orderId.
     */
    private Bundle mBundle;
    private String mOrderId;

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_ddxiangxi);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_refund_order_info;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The intent must carry extras with an "orderId" string. mOrderId keeps that value for
        // every later button action.
        mBundle = getIntent().getExtras();
        mOrderId = mBundle.getString("orderId");
        presenter.orderInfo(rootView,mOrderId);
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(getContext());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each confirm case passes a type code to agree(): btn_agree passes 1, btn_reject 2
            // and btn_get 3.
            case R.id.btn_agree:
                agree(mOrderId,getString(R.string.withdraw_tytuikuan) + "？",1);
                break;
            case R.id.btn_look:
                // Clearing first drops every other extra from the launching intent, so
                // ExpressInfoActivity receives only orderId.
                mBundle.clear();
                mBundle.putString("orderId", mOrderId);
                startActivity(ExpressInfoActivity.class, mBundle);
                break;
            case R.id.btn_get:
                agree(mOrderId,getString(R.string.withdraw_qdsdspbtuikuan) + "？",3);
                break;
            case R.id.btn_reject:
                agree(mOrderId, getString(R.string.withdraw_jjtuikuan) + "？",2);
                break;
        }
    }

    @Override
    public void model(OrderInfoBean bean) {
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(bean.list_img),mIvPic,1);
        mTvProductName.setText(bean.product_name);
        mTvSpecs.setText(bean.specs_name);
        mTvNum.setText("×" + bean.num);
        mTvPrice.setText(" " + bean.orders_total);
        mTvReason.setText(bean.refund_reason);
        mTvMoney.setText(bean.orders_total + "");
        mTvTime.setText(bean.refund_apply_time);
        mTvId.setText(bean.refund_number);
        // Only the first refund image is shown, when there is one.
        if (!bean.refund_images.isEmpty()) GlideLoad.getInstance().glideLoad(getContext(),GeneralUtil.getImagePath(bean.refund_images.get(0)),mIvEvidence,1);
        // tui_address must be non-null, as must refund_images above. The name line joins trueName
        // and tel with a space.
        mTvName.setText(getString(R.string.adds_shouhuoren) + "：" + bean.tui_address.trueName + " " + bean.tui_address.tel);
        mTvAddress.setText(getString(R.string.adds_shdizhi) + "：" + bean.tui_address.area + bean.tui_address.address);
        mTvFee.setText(bean.freight + getString(R.string.withdraw_yuan));
        mTvNo.setText(bean.orderId);
        mTvOrderTime.setText(bean.create_time);
        mTvOrderId.setText(bean.memberId);
        // The parentheses make freight + orders_total evaluate on its own before the leading space
        // is joined, so numeric fields are added rather than joined as text.
        mTvTotalPrice.setText(" " + (bean.freight + bean.orders_total));

        // Only sets buttons visible and never hides them. Status 1 shows reject and agree. Status
        // 2 with refund_type 2 shows look and get once refund_courier_number is set, and wait
        // otherwise. Status 3 shows refuse. Any other status, and status 2 with another type,
        // shows none.
        if (bean.refund_status == 1){
            mBtnReject.setVisibility(View.VISIBLE);
            mBtnAgree.setVisibility(View.VISIBLE);
        }else if (bean.refund_status == 2){
            if (bean.refund_type ==2){
                if (!TextUtils.isEmpty(bean.refund_courier_number)){
                    mBtnLook.setVisibility(View.VISIBLE);
                    mBtnGet.setVisibility(View.VISIBLE);
                }else{
                    mBtnWait.setVisibility(View.VISIBLE);
                }
            }
        }else if (bean.refund_status == 3){
            mBtnRefuse.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Shows the pop_cache dialog with text as its title, which onShowing sets before the dialog
     * appears. tv_dismiss only closes it; tv_affirm closes it and sends the request for type.
     * Example: btn_reject calls agree(orderId, prompt, 2), and affirming sends
     * presenter.refuse(rootView, orderId, 5).
     */
    private void agree(final String orderId,final String text,final int type){
        AnyLayer.with(getContext()).contentView(R.layout.pop_cache).backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER).cancelableOnTouchOutside(true).cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        ((TextView) anyLayer.getView(R.id.tv_title)).setText(text);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                }).onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                anyLayer.dismiss();
            }
        }).onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer anyLayer, View view) {
                // The dialog closes before the request. Type 1 agrees with status 4, type 2
                // refuses with status 5, and type 3 (goods received) refunds with status 3.
                anyLayer.dismiss();
                // A type other than 1, 2 or 3 closes the dialog without sending a request.
                if(type==1) {
                    presenter.agree(rootView, orderId, 4);
                }else if (type==2){
                    presenter.refuse(rootView, orderId, 5);
                }else if (type==3){
                    presenter.agree(rootView, orderId, 3);
                }
            }
        }).show();
    }
}
