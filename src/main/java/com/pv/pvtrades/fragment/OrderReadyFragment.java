/*
 * Lists the orders for the presenter built with 2, in a refreshable list that reloads on each
 * resume and whenever the fragment is shown again. Tapping a row opens OrderInfoActivity with the
 * orderId and type 1. In a row, tv_go opens DeliverActivity with the orderId, and tv_cancel first
 * shows a confirmation layer; only confirming it sends the cancel request through the presenter.
 * One Bundle is reused for every launch and cleared each time.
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
import com.pv.pvtrades.activity.DeliverActivity;
import com.pv.pvtrades.activity.OrderInfoActivity;
import com.pv.pvtrades.adapter.OrderManagerAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.presenter.OrderManagerPresenter;
import com.pv.pvtrades.view.base.ArrayView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class OrderReadyFragment extends SwipeRefreshFragment<OrderManagerPresenter,
        OrderManagerAdapter, OMBean.OMList> implements ArrayView<OMBean.OMList> {

    /**
     * Reused for both launches; it is cleared before each use so a "type" left by a row tap does
     * not reach DeliverActivity.
     */
    private Bundle mBundle;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all_product;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mBundle = new Bundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list refresh is skipped while adapter is still null.
        if (adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers a reload.
        if (!hidden && adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    protected OrderManagerAdapter provideAdapter() {
        return new OrderManagerAdapter(getContext(), data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is read from the adapter's data at position; the activity is started
        // with type 1, where OrderAlreadyFragment passes 2.
        OMBean.OMList omList = (OMBean.OMList) adapter.getData().get(position);
        String orderId = omList.orderId;
        mBundle.clear();
        mBundle.putString("orderId", orderId);
        mBundle.putInt("type", 1);
        startActivity(OrderInfoActivity.class, mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        OMBean.OMList omList = (OMBean.OMList) adapter.getData().get(position);
        String orderId = omList.orderId;
        switch (view.getId()) {
            case R.id.tv_go :
                //去发货
                mBundle.clear();
                // The clear just above removes the "type" from an earlier row tap, so
                // DeliverActivity gets only the orderId.
                mBundle.putString("orderId", orderId);
                startActivity(DeliverActivity.class, mBundle);

                break;
            // Cancel does not act at once; it opens a confirmation layer, and the order changes
            // only if the user confirms.
            case R.id.tv_cancel :
                //取消
                cancel(orderId);
                break;
        }
    }



    @Override
    public OrderManagerPresenter createPresenter() {
        // The presenter gets 2 for this tab, where the other order tabs pass 3 and 5.
        return new OrderManagerPresenter(2);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter is bound to the RecyclerView before setEmptyView, which inflates the empty
        // layout into it.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    /**
     * 取消
     */
    private void cancel(final String orderId) {
        // Builds a centred confirmation layer from pop_cache that closes on an outside touch or
        // the back key; orderId is final so the click listeners can capture it.
        AnyLayer.with(getContext()) //传入Activity或Fragment实例
                .contentView(R.layout.pop_cache) //内容布局View，传入xml布局文件
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER) //对齐方式
                .cancelableOnTouchOutside(true) //是否可以点击外部关闭浮层
                .cancelableOnClickKeyBack(true) //是否可以点击返回键关闭浮层
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    // The title is set each time the layer starts to show, from a string resource
                    // followed by a full-width question mark.
                    @Override
                    public void onShowing(AnyLayer anyLayer) { //浮层开始展示时回调
                        ((TextView) anyLayer.getView(R.id.tv_title)).setText(getString(R.string.other_qequxiao) + "？");
                    }
                    @Override
                    public void onShown(AnyLayer anyLayer) { //浮层展示完成后回调

                    }
                }) //浮层监听器
                .onClick(R.id.tv_dismiss , new LayerManager.OnLayerClickListener() {
                    // tv_dismiss only closes the layer; no request is sent.
                    @Override
                    public void onClick(AnyLayer anyLayer, View anyLayerView) {
                        anyLayer.dismiss();
                    }
                })
                .onClick(R.id.tv_affirm , new LayerManager.OnLayerClickListener() { //添加View点击的监听器
                    @Override
                    public void onClick(AnyLayer anyLayer, View anyLayerView) {
                        anyLayer.dismiss();
                        // The layer is closed first, then the cancel request goes through the
                        // presenter with the root view, 1 and the orderId captured from the row.
                        presenter.cancel(rootView, 1, orderId);
                    }
                })
                .show(); //显示浮层
    }

}
