/*
 * Shows a vertical list of OMBean.OMList orders inside the swipe-refresh base fragment, with data
 * handled by a UserOMPresenter built with 2. The list reloads through requestDataRefresh whenever
 * the fragment resumes or becomes visible again, but only once the adapter exists. Tapping a row
 * opens UserOrderInfoActivity with the order id and type 1. The tv_tuihuo child view opens
 * FillExpressActivity with the row's product fields. The tv_tuikuan child view first asks for
 * confirmation in a centered AnyLayer dialog and then opens ApplyRefundActivity.
 */
package com.pv.pvtrades.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.ApplyRefundActivity;
import com.pv.pvtrades.activity.FillExpressActivity;
import com.pv.pvtrades.activity.UserOrderInfoActivity;
import com.pv.pvtrades.adapter.UserOMAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.presenter.UserOMPresenter;
import com.pv.pvtrades.view.base.ArrayView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

//订单
public class UserORFragment extends SwipeRefreshFragment<UserOMPresenter, UserOMAdapter, OMBean.OMList> implements ArrayView<OMBean.OMList> {

    /**
     * Reused for every row tap and cleared before each use, so keys from an earlier tap are
     * dropped before the new ones are put.
     */
    private Bundle mBundle;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View savedInstanceState) {
        super.initAllMembersView(savedInstanceState);
        // Created here rather than at declaration, so onItemClick relies on this setup having run
        // before any row is tapped.
        mBundle = new Bundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the refresh while the adapter has not been created yet.
        if (adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible (hidden is false) and the adapter exists;
        // being hidden triggers nothing.
        if (!hidden && adapter != null) {
            requestDataRefresh();
        }
    }


    @Override
    protected UserOMAdapter provideAdapter() {
        // The adapter is built over the inherited data list.
        return new UserOMAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter passed to the callback, so position indexes that
        // adapter's current data.
        OMBean.OMList item = (OMBean.OMList) adapter.getData().get(position);
        String orderId = item.orderId;
        mBundle.clear();
        mBundle.putString("orderId", orderId);
        mBundle.putInt("type", 1);
        startActivity(UserOrderInfoActivity.class, mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The base handler runs first. The clicked child's id then chooses the action, and any
        // other id does nothing.
        super.onItemChildClick(adapter, view, position);
        OMBean.OMList item = (OMBean.OMList) adapter.getData().get(position);
        String orderId = item.orderId;
        switch (view.getId()) {
            case R.id.tv_tuihuo://订单退货
                // Uses a fresh Bundle rather than mBundle, so this launch carries only these five
                // string extras.
                Bundle bundle = new Bundle();//申请退货
                bundle.putString("product_name", item.product_name);
                // num is stored in its string form, for example 3 becomes "3", because every extra
                // here is put as a string.
                bundle.putString("num", item.num + "");
                bundle.putString("list_img", item.list_img);
                bundle.putString("specs_name", item.specs_name);
                bundle.putString("orderId", item.orderId);
                startActivity(FillExpressActivity.class, bundle);//填写物流单号
                break;
            case R.id.tv_tuikuan://退款
                // No activity starts here; refund only shows a confirmation dialog.
                refund(orderId);
                break;

        }
    }

    /**
     * 退款
     *
     * @param orderId
     */
    private void refund(final String orderId) {
        // Builds a centered AnyLayer from pop_cache that closes on an outside touch or on Back.
        // tv_dismiss only closes it. Only tv_affirm closes it and opens ApplyRefundActivity with
        // the orderId captured by the listener and type 1.
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_cache)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        TextView TvTitle1 = (TextView) anyLayer.getView(R.id.tv_title);
                        // The title is filled in on each showing from a string resource followed
                        // by a full-width question mark.
                        TvTitle1.setText(getString(R.string.withdraw_qdtuikuan) + "？");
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
                // The dialog is dismissed before the new activity is started.
                anyLayer.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putInt("type", 1);
                startActivity(ApplyRefundActivity.class, bundle);
            }
        }).show();
    }

    @Override
    public UserOMPresenter createPresenter() {
        return new UserOMPresenter(2);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // Binding must come first, because BaseQuickAdapter's setEmptyView(layoutId) needs the
        // bound RecyclerView to inflate the empty layout.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all_product;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
