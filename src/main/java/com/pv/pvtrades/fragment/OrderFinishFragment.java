/*
 * Shows the order tab whose presenter is built with 5, using the same layout, adapter and empty
 * view as the other order tabs. The list reloads on each resume and each time the fragment is
 * shown again after being hidden, and tapping a row opens nothing here.
 */
package com.pv.pvtrades.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.OrderManagerAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.presenter.OrderManagerPresenter;
import com.pv.pvtrades.view.base.ArrayView;

public class OrderFinishFragment extends SwipeRefreshFragment<OrderManagerPresenter,
        OrderManagerAdapter, OMBean.OMList> implements ArrayView<OMBean.OMList> {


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
        // The refresh is skipped while adapter is still null.
        if (adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reloads the list; hiding does nothing beyond the base call.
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

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        OMBean.OMList omList = (OMBean.OMList) adapter.getData().get(position);
        String productId = omList.productId;
        switch (view.getId()) {
        }
    }


    @Override
    public OrderManagerPresenter createPresenter() {
        // Number 5 picks this tab's orders in the presenter, where the other order tabs pass 2 and
        // 3.
        return new OrderManagerPresenter(5);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter is bound to the base recyclerView first so that the empty layout can be
        // inflated into it.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

}
