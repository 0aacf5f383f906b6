/*
 * Shows ComBean.Com entries through a PraiseSuperAdapter in a swipe-to-refresh list. The
 * PraiseListPresenter is configured from the fragment's "type" and "productId" arguments. The list
 * is fetched again on resume and whenever the fragment becomes visible, once an adapter exists.
 * Row taps do nothing.
 */
package com.pv.pvtrades.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.PraiseSuperAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.ComBean;
import com.pv.pvtrades.presenter.PraiseListPresenter;
import com.pv.pvtrades.view.base.ArrayView;

public class PraiseGoodFragment extends SwipeRefreshFragment<PraiseListPresenter, PraiseSuperAdapter,
        ComBean.Com> implements ArrayView<ComBean.Com> {

    private Bundle mBundle;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mBundle = new Bundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter check keeps a refresh from running before the list exists.
        if (adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When a hidden fragment is shown again, it refetches instead of keeping what it showed
        // earlier.
        if (!hidden) {
            if (adapter != null) {
                requestDataRefresh();
            }
        }
    }

    @Override
    protected PraiseSuperAdapter provideAdapter() {
        return new PraiseSuperAdapter(getContext(), getActivity(), data);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all_product;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public PraiseListPresenter createPresenter() {
        // The arguments Bundle must be set before the presenter is created. A missing "type" key
        // reads as 0 and a missing "productId" reads as null.
        int types = getArguments().getInt("type");
        String productId = getArguments().getString("productId");
        return new PraiseListPresenter(types, productId);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter must be bound to recyclerView before the empty layout is set by resource id.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

}
