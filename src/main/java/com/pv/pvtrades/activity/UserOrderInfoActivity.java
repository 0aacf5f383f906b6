/*
 * Shows one order's details and the actions allowed on it. The launching extras give the orderId
 * and a type. initAllMembersView asks OrderInfoPresenter for the order and uses the type to choose
 * which buttons show. The presenter's reply arrives in model(), which fills every view and keeps
 * the bean in data. onViewClicked reads data, mOrderId and the reused mBundle to open the refund,
 * express or evaluate screens, or to confirm the order through the presenter.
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

public class UserOrderInfoActivity extends ToolBarColorActivity<OrderInfoPresenter> implements EntityView<OrderInfoBean> {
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
    Button mBtnRefund;
    Button mBtnLook;
    Button mBtnBuy;
    Button mBtnEvaluate;
    TextView mTvExpress;
    /**
     * Null until model() runs. The refund confirm and evaluate paths check it before use.
     */
    private OrderInfoBean data;
    private String mOrderId;
    private int mType;
    /**
     * Holds the launching extras at first. Click handlers clear it and reuse it as arguments for
     * the next screen, after orderId and type have already been copied out.
     */
    private Bundle mBundle;

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_ddxiangxi);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The launcher must pass extras, or getExtras returns null and the next line throws.
        mBundle = getIntent().getExtras();
        mOrderId = mBundle.getString("orderId");
        // getInt gives 0 for a missing type. 0 matches no case, so every button keeps its layout
        // visibility.
        mType = mBundle.getInt("type");
        // Only starts the fetch; the result comes back through model(). The presenter must already
        // exist when this runs.
        presenter.orderInfo(rootView, mOrderId);
        // Type 1 hides look, buy and refund. Type 2 keeps the layout as it is. Type 3 hides those
        // three and shows evaluate. Type 4 hides all four buttons. Any other value changes
        // nothing.
        switch (mType) {
            case 1:
                mBtnLook.setVisibility(View.GONE);
                mBtnBuy.setVisibility(View.GONE);
                mBtnRefund.setVisibility(View.GONE);
                break;
            case 2:
                break;
            case 3:
                mBtnLook.setVisibility(View.GONE);
                mBtnBuy.setVisibility(View.GONE);
                mBtnRefund.setVisibility(View.GONE);
                mBtnEvaluate.setVisibility(View.VISIBLE);
                break;
            case 4:
                mBtnLook.setVisibility(View.GONE);
                mBtnBuy.setVisibility(View.GONE);
                mBtnRefund.setVisibility(View.GONE);
                mBtnEvaluate.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        // Built with this screen's context; initAllMembersView relies on it being set.
        return new OrderInfoPresenter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_order_info;
    }

    @Override
    public void model(OrderInfoBean mModel) {
        data = mModel;
        mTvName.setText(getString(R.string.adds_shouhuoren) + "：" + mModel.trueName + " " + mModel.tel);
        mTvAddress.setText(getString(R.string.adds_shdizhi) + "：" + mModel.address);
        GlideLoad.getInstance().glideLoad(getContext(), GeneralUtil.getImagePath(mModel.list_img), mIvPic, 1);
        mTvProductName.setText(mModel.product_name);
        mTvSpecs.setText(mModel.specs_name);
        mTvNum.setText("×" + mModel.num);
        mTvPrice.setText(" " + mModel.orders_total);
        mTvFee.setText(mModel.freight + getString(R.string.withdraw_yuan));
        mTvOrderId.setText(mModel.orderId);
        mTvUserId.setText(mModel.memberId);
        mTvTime.setText(mModel.create_time);
        // A pay_method of 1 picks one label, and every other value picks the second.
        mTvPaymethod.setText(getString(mModel.pay_method == 1 ? R.string.voide_zhifubao : R.string.bind_qiebi));
        mTvExpress.setText(mModel.company_name);
        mTvRemark.setText(mModel.leave_word);
        // The parentheses make freight + orders_total evaluate before the leading space is joined
        // on.
        mTvTotalPrice.setText(" " + (mModel.freight + mModel.orders_total));

    }

    /**
     * One handler for all four buttons, chosen by view id. Refund and evaluate read data, so they
     * do nothing until model() has run.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Asks for confirmation first. Dismissing, tapping outside or pressing back closes the
            // dialog without going on to the refund screen.
            case R.id.btn_refund:
                //是否申请退款
                AnyLayer.with(getContext())
                        .contentView(R.layout.pop_cache)
                        .backgroundColorRes(R.color.dialog_bg)
                        .gravity(Gravity.CENTER)
                        .cancelableOnTouchOutside(true)
                        .cancelableOnClickKeyBack(true)
                        .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                            @Override
                            public void onShowing(AnyLayer anyLayer) {
                                TextView tv_title = (TextView) anyLayer.getView(R.id.tv_title);
                                // The title is set as the layer shows, because pop_cache is a
                                // shared layout whose text is filled in here.
                                tv_title.setText(getString(R.string.withdraw_qdtuikuan) + "？");
                            }

                            @Override
                            public void onShown(AnyLayer anyLayer) {
                            }
                        })
                        .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                            @Override
                            public void onClick(AnyLayer anyLayer, View v) {
                                anyLayer.dismiss();
                            }
                        })
                        .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                            @Override
                            public void onClick(AnyLayer anyLayer, View v) {
                                // The dialog closes first, then the refund screen opens only if
                                // the order has loaded. It receives the order's refund_type under
                                // the key "type".
                                anyLayer.dismiss();
                                if (data == null) return;
                                Bundle mBundle = new Bundle();
                                mBundle.putString("orderId", data.orderId);
                                mBundle.putInt("type",data.refund_type);
                                startActivity(ApplyRefundActivity.class, mBundle);
                            }
                        })
                        .show();
                break;
            case R.id.btn_look:
                // Clearing drops the launching extras, so ExpressInfoActivity gets only orderId.
                // mOrderId comes from the extras, so this works before model() runs.
                mBundle.clear();
                mBundle.putString("orderId", mOrderId);
                startActivity(ExpressInfoActivity.class, mBundle);
                break;
            case R.id.btn_buy:
                // Also uses mOrderId from the extras, so it does not wait for the order to load.
                presenter.confirm(rootView, mOrderId, 3);
                break;
            case R.id.btn_evaluate:
                // Without loaded order data there is nothing to pass to EvaluateActivity, so the
                // tap does nothing.
                if (data == null) break;
                mBundle.clear();
                mBundle.putString("specs_name", data.specs_name);
                mBundle.putString("orderId", data.orderId);
                mBundle.putString("list_img", data.list_img);
                mBundle.putString("product_name", data.product_name);
                startActivity(EvaluateActivity.class, mBundle);
                break;
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
