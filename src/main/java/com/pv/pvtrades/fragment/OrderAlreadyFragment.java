/*
 * Lists the orders for the presenter built with 3, in a refreshable list that reloads on each
 * resume and whenever the fragment is shown again. Tapping a row opens OrderInfoActivity with the
 * orderId and type 2; tapping tv_look in a row opens ExpressInfoActivity with the orderId. One
 * Bundle is reused for both launches and is cleared before each one.
 */
package com.pv.pvtrades.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.ExpressInfoActivity;
import com.pv.pvtrades.activity.OrderInfoActivity;
import com.pv.pvtrades.adapter.OrderManagerAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.presenter.OrderManagerPresenter;
import com.pv.pvtrades.view.base.ArrayView;

public class OrderAlreadyFragment extends SwipeRefreshFragment<OrderManagerPresenter,
        OrderManagerAdapter, OMBean.OMList> implements ArrayView<OMBean.OMList> {

    /**
     * Reused for every launch; clearing it first keeps keys from an earlier launch out, e.g. the
     * "type" 2 left by a row tap would otherwise also reach ExpressInfoActivity.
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
        // position indexes the adapter's data list, so the item is read from the adapter and cast
        // to the list's item type.
        OMBean.OMList omList = (OMBean.OMList) adapter.getData().get(position);
        String orderId = omList.orderId;
        mBundle.clear();
        mBundle.putString("orderId", orderId);
        mBundle.putInt("type", 2);
        startActivity(OrderInfoActivity.class, mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The base handling runs first; the order id is then read from the tapped row.
        super.onItemChildClick(adapter, view, position);
        OMBean.OMList omList = (OMBean.OMList) adapter.getData().get(position);
        String orderId = omList.orderId;
        switch (view.getId()) {
            case R.id.tv_look:
                //查物流
                mBundle.clear();
                mBundle.putString("orderId", orderId);
                startActivity(ExpressInfoActivity.class, mBundle);
                break;
        }
    }



    @Override
    public OrderManagerPresenter createPresenter() {
        // Each order tab passes its own number to the presenter: 3 here, 2 in OrderReadyFragment
        // and 5 in OrderFinishFragment.
        return new OrderManagerPresenter(3);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // bindToRecyclerView must come before setEmptyView, since the empty layout is inflated
        // into the bound list.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }



}
