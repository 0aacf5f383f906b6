/*
 * Shows one order's details and the actions allowed for it. initAllMembersView reads orderId and
 * type from the intent extras, asks the presenter to load the order, and sets the visibility of
 * the look and go buttons by type. The presenter later passes the loaded bean to model, which
 * fills the text views and the product image. All button clicks go through onViewClicked: cancel
 * opens a confirmation layer that calls presenter.cancel, and go and look reuse the extras bundle,
 * reduced to the order id, to open the delivery or logistics screen.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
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

/**
 * Implementing EntityView<OrderInfoBean> is how the presenter hands over the loaded order, through
 * model.
 */
public class OrderInfoActivity extends ToolBarColorActivity<OrderInfoPresenter> implements EntityView<OrderInfoBean> {


    TextView mTvName;
    TextView mTvAddress;
    ImageView mIvPic;
    TextView mTvProductName;
    TextView mTvSpecs;
    TextView mTvNum;
    TextView mTvPrice;
    TextView mTvFee;
    TextView mTvOrderId;
    TextView mTvTime;
    TextView mTvUserId;
    TextView mTvPaymethod;
    TextView mTvRemark;
    TextView mTvTotalPrice;
    Button mBtnLook;
    Button mBtnGo;
    /**
     * Kept from the intent so the button handlers can reuse it as extras for the next screen; each
     * handler clears it before reuse.
     */
    private Bundle mBundle;
    /**
     * 1 hides the look button, 2 shows look and hides go, and any other value leaves the layout's
     * default visibility.
     */
    private int mType;
    /**
     * The last order passed to model; it stays null until the presenter responds.
     */
    private OrderInfoBean data;

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_ddxiangxi);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The starting intent must carry extras, since the next lines read them directly; getInt
        // gives 0 when type is absent, which matches neither branch below.
        mBundle = getIntent().getExtras();
        mOrderId = mBundle.getString("orderId");
        mType = mBundle.getInt("type");
        // The load is only started here; the result arrives later through model, so the view
        // fields stay at their layout text until then.
        presenter.orderInfo(rootView, mOrderId);
        if(mType==1){
            mBtnLook.setVisibility(View.GONE);
        }else if(mType==2){
            mBtnLook.setVisibility(View.VISIBLE);
            mBtnGo.setVisibility(View.GONE);
        }
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(getContext());
    }

    /**
     * Set in initAllMembersView and read by the cancel, go and look actions, which all act on this
     * same order.
     */
    private String mOrderId;
    @Override
    public void model(OrderInfoBean data) {
        this.data = data;
        // The label is followed by a full-width colon, then the name and phone joined by one
        // space, e.g. label："Li 123".
        mTvName.setText(getString(R.string.adds_shouhuoren)+"："+data.trueName+" "+data.tel);
        mTvAddress.setText(getString(R.string.adds_shdizhi)+"："+data.address);
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(data.list_img), mIvPic, 1);
        mTvProductName.setText(data.product_name);
        mTvSpecs.setText(data.specs_name);
        // num is prefixed with a multiplication sign, e.g. a count of 3 shows as ×3.
        mTvNum.setText("×" + data.num);
        mTvPrice.setText("" + data.orders_total);
        mTvFee.setText(data.freight+getString(R.string.withdraw_yuan));
        mTvOrderId.setText(data.orderId);
        mTvUserId.setText(data.memberId);
        mTvTime.setText(data.create_time);
        // pay_method 1 selects one payment label; any other value selects the other.
        mTvPaymethod.setText(getString(data.pay_method==1?R.string.voide_zhifubao:R.string.bind_qiebi));
        mTvRemark.setText(data.leave_word);
        // The parentheses make the addition happen before the leading space is joined on, so
        // freight and orders_total are summed as numbers rather than appended as text.
        mTvTotalPrice.setText(" "+(data.freight+data.orders_total));
    }

    /**
     * This screen supplies no toolbar button text.
     */
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_info;
    }


    /**
     * Receives clicks from the three buttons wired by the binder and chooses the action by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel://取消订单
                // The confirmation layer is centred and can be closed by a touch outside or the
                // back key; only tv_affirm goes on to cancel the order.
                AnyLayer.with(getContext())
                        .contentView(R.layout.pop_cache)
                        .backgroundColorRes(R.color.dialog_bg)
                        .gravity(Gravity.CENTER)
                        .cancelableOnTouchOutside(true)
                        .cancelableOnClickKeyBack(true)
                        .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                            @Override
                            public void onShowing(AnyLayer layer) {
                                ((TextView) layer.getView(R.id.tv_title)).setText(getString(R.string.other_qequxiao)+"？");
                            }

                            @Override
                            public void onShown(AnyLayer layer) {

                            }
                        })
                        .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                            @Override
                            public void onClick(AnyLayer layer, View view) {
                                layer.dismiss();
                            }
                        })
                        .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                            @Override
                            public void onClick(AnyLayer layer, View view) {
                                layer.dismiss();
                                // The layer is dismissed first, then the cancel request is sent
                                // with 1 and the current order id; the result comes back through
                                // the presenter.
                                presenter.cancel(rootView, 1,mOrderId);
                            }
                        })
                        .show();
                break;
            case R.id.btn_go:
                // Clearing drops type and any other extras, so the next screen receives only
                // orderId; mType was already copied to its field, so the earlier visibility choice
                // is not affected.
                mBundle.clear();
                mBundle.putString("orderId", mOrderId);
                startActivity(DeliverActivity.class, mBundle);
                break;
            case R.id.btn_look://查看物流
                mBundle.clear();
                mBundle.putString("orderId", mOrderId);
                startActivity(ExpressInfoActivity.class, mBundle);
                break;
        }
    }
}
