/*
 * Withdrawal history list. The SwipeRefreshColorActivity base drives loading and refresh through
 * WithdrawListPresenter, and this class supplies the pieces it needs. Those are a vertical layout
 * manager, an adapter over the base's data list, the title, no toolbar button, the layout and the
 * presenter. An empty-result view is attached when the list has no items.
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.WithdrawListAdapter;
import com.pv.pvtrades.base.SwipeRefreshColorActivity;
import com.pv.pvtrades.bean.WithdrawListBean;
import com.pv.pvtrades.presenter.WithdrawListPresenter;
import com.pv.pvtrades.view.base.ArrayView;

public class WithListActivity extends SwipeRefreshColorActivity<WithdrawListPresenter, WithdrawListAdapter, WithdrawListBean.WithdrawList> implements ArrayView<WithdrawListBean.WithdrawList> {


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected WithdrawListAdapter provideAdapter() {
        // Wraps the base class's data list, so rows added to it by the base show up in this
        // adapter.
        return new WithdrawListAdapter(getContext(), data);
    }


    @Override
    protected String provideTitle() {
        return getString(R.string.withdraw_txmingxi);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_detail_withdraw;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public WithdrawListPresenter createPresenter() {
        return new WithdrawListPresenter();
    }


    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // BaseQuickAdapter needs its RecyclerView bound before setEmptyView can inflate a layout
        // id, so the binding has to come first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }
}
